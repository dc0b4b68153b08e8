/*
 * Concrete JPA entity on table X_DUMMY1 that gives AbstractAuditable a generated Long key and
 * EclipseLink's weaving hooks. getId and setId go through _persistence_get_id and
 * _persistence_set_id so that fetch checks and change tracking apply. _persistence_get and
 * _persistence_set touch the field directly and pass other names to the superclass.
 */
package net.fenvabex.dnet.core.domain.model.impldummy;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Table;

import net.fenvabex.dnet.core.domain.model.AbstractAuditable;

import org.eclipse.persistence.internal.descriptors.PersistenceObject;
import org.eclipse.persistence.internal.weaving.PersistenceWeaved;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedChangeTracking;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedFetchGroups;

@Entity
@Table(name = "X_DUMMY1")
public class AbstractAuditableDummy extends AbstractAuditable implements PersistenceWeaved, PersistenceObject,
		PersistenceWeavedFetchGroups, PersistenceWeavedChangeTracking {

	private static final long serialVersionUID = -1L;

	@Id
	@GeneratedValue
	private Long id;

	@Override
	public Long getId() {
		return this._persistence_get_id();
	}

	@Override
	public void setId(Long id) {
		this._persistence_set_id(id);
	}

	@Override
	public Object _persistence_post_clone() {
		super._persistence_post_clone();
		// Cleared after the superclass hook so the copy does not share the original's change
		// listener, fetch group, session or cached primary key.
		_persistence_listener = null;
		_persistence_fetchGroup = null;
		_persistence_session = null;
		_persistence_primaryKey = null;
		return this;
	}

	@Override
	public Object _persistence_new(PersistenceObject object) {
		return new AbstractAuditableDummy();
	}

	@Override
	public Object _persistence_get(String name) {
		// Compared by reference, so only the same interned "id" string matches; the field is
		// returned with no fetch check.
		if (name == "id") {
			return this.id;
		}
		return super._persistence_get(name);
	}

	@Override
	public void _persistence_set(String name, Object value) {
		if (name == "id") {
			this.id = (Long) value;
			return;
		}
		super._persistence_set(name, value);
	}

	public Long _persistence_get_id() {
		this._persistence_checkFetched("id");
		return this.id;
	}

	public void _persistence_set_id(Long id) {
		this._persistence_checkFetchedForSet("id");
		// Reports the old and new values before assigning, so the listener still sees the previous
		// id.
		this._persistence_propertyChange("id", this.id, id);
		this.id = id;
	}

}
