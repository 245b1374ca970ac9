package nl.raldarel.bics2.common.access.reference;

import com.google.common.base.Preconditions;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

import nl.raldarel.bics2.common.entity.DomainEntity;

/**
 * Points the references of an entity to the current records with the same domain keys.
 */
public final class ReferenceDataRefresher {

    /**
     * Finds the current record of a domain entity class.
     */
    public interface ICurrentRecordAccessor {

        /**
         * @return the current record of the given class with the given domain key, or null
         */
        <T extends DomainEntity> T findCurrentRecord(Class<T> targetType, String domainKey);
    }

    private final ICurrentRecordAccessor accessor;

    public ReferenceDataRefresher(ICurrentRecordAccessor accessor) {
        this.accessor = Preconditions.checkNotNull(accessor);
    }

    /**
     * Sets every non-static field of the entity (declared in its class or a superclass) that holds
     * a domain entity to the current record of the field's type with that entity's domain key. A
     * field is left as it is when no current record is found.
     */
    public void refresh(DomainEntity entity) {
        Preconditions.checkNotNull(entity);
        for (Class<?> clazz = entity.getClass(); clazz != null; clazz = clazz.getSuperclass()) {
            for (Field field : clazz.getDeclaredFields()) {
                if (!Modifier.isStatic(field.getModifiers())) {
                    refreshField(entity, field);
                }
            }
        }
    }

    private void refreshField(DomainEntity entity, Field field) {
        field.setAccessible(true);
        try {
            Object value = field.get(entity);
            if (!(value instanceof DomainEntity)) {
                return;
            }
            DomainEntity reference = (DomainEntity) value;
            String domainKey = reference.getDomainKey();
            if (domainKey == null) {
                // No current record can have a null key.
                return;
            }
            // The field's type rather than the value's class, which may be a proxy subclass.
            Class<? extends DomainEntity> targetType = DomainEntity.class.isAssignableFrom(field.getType())
                    ? field.getType().asSubclass(DomainEntity.class) : reference.getClass();
            DomainEntity current = accessor.findCurrentRecord(targetType, domainKey);
            if (current != null) {
                field.set(entity, current);
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException("Cannot refresh field " + field, e);
        }
    }
}
