package nl.raldarel.bics2.common.entity.personal;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Objects;

import javax.persistence.MappedSuperclass;

import nl.raldarel.bics2.common.entity.BaseEntity;
import nl.raldarel.bics2.common.entity.ErasebleEntity;

import org.joda.time.DateTime;

/**
 * The user's own data. Each version is a row; the current one is not erased, and all versions
 * share the domain key that PersonalEntityDao assigns.
 */
@MappedSuperclass
public abstract class PersonalEntity extends ErasebleEntity {

    private String domainKey;

    protected PersonalEntity() {
        // hibernate
    }

    protected PersonalEntity(boolean erased, DateTime lastModified) {
        super(erased, lastModified);
    }

    @Override
    public String getDomainKey() {
        return domainKey;
    }

    public void setDomainKey(String domainKey) {
        this.domainKey = domainKey;
    }

    /**
     * @return true when this instance is stored in the database
     */
    public boolean isPersisted() {
        return getPrimaryKey() != null;
    }

    /**
     * @return the key by which other exports refer to this entity
     */
    public abstract String getExternalKey();

    /**
     * Compares the content fields of the concrete class; referenced records are equal when they
     * are the same stored record.
     */
    public boolean equalsOnContent(PersonalEntity other) {
        if (other == null || other.getClass() != getClass()) {
            return false;
        }
        for (Class<?> it = getClass(); it != PersonalEntity.class; it = it.getSuperclass()) {
            for (Field field : it.getDeclaredFields()) {
                if (!Modifier.isStatic(field.getModifiers()) && !equalValues(read(field, this), read(field, other))) {
                    return false;
                }
            }
        }
        return true;
    }

    private static boolean equalValues(Object a, Object b) {
        if (a instanceof BaseEntity && b instanceof BaseEntity) {
            return Objects.equals(((BaseEntity) a).getPrimaryKey(), ((BaseEntity) b).getPrimaryKey());
        }
        return Objects.equals(a, b);
    }

    private static Object read(Field field, Object owner) {
        try {
            field.setAccessible(true);
            return field.get(owner);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }
}
