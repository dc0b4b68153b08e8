/*
 * Adds creation and modification stamps to the woven entity base. Each public accessor goes
 * through a _persistence_get_ or _persistence_set_ method. That method first lets EclipseLink load
 * the attribute if a fetch group left it out, and a setter also reports the change to any attached
 * listener before storing the value. The name-keyed _persistence_get and _persistence_set serve
 * these four attributes and pass every other name up to the superclass, and the subclasses chain
 * the same way.
 */
package net.fenvabex.dnet.core.domain.model;

import java.time.LocalDateTime;

import javax.persistence.MappedSuperclass;

/**
 * Entity that records when and by whom it was created and last modified; the caller sets these.
 */
@MappedSuperclass
public abstract class AbstractAuditable extends AbstractSimpleEntity {

	private static final long serialVersionUID = 1L;

	/**
	 * Plain fields that the name-keyed methods below read and write directly.
	 */
	private LocalDateTime createdAt;
	private String createdBy;
	private LocalDateTime modifiedAt;
	private String modifiedBy;

	public LocalDateTime getCreatedAt() {
		return this._persistence_get_createdAt();
	}

	public void setCreatedAt(LocalDateTime createdAt) {
		this._persistence_set_createdAt(createdAt);
	}

	public String getCreatedBy() {
		return this._persistence_get_createdBy();
	}

	public void setCreatedBy(String createdBy) {
		this._persistence_set_createdBy(createdBy);
	}

	public LocalDateTime getModifiedAt() {
		return this._persistence_get_modifiedAt();
	}

	public void setModifiedAt(LocalDateTime modifiedAt) {
		this._persistence_set_modifiedAt(modifiedAt);
	}

	public String getModifiedBy() {
		return this._persistence_get_modifiedBy();
	}

	public void setModifiedBy(String modifiedBy) {
		this._persistence_set_modifiedBy(modifiedBy);
	}

	/**
	 * Gives raw field access by attribute name, with no fetch check and no change event. Names not
	 * handled here fall through to the superclass and end as null at the base.
	 */
	@Override
	public Object _persistence_get(String name) {
		if (name == "createdAt") {
			return this.createdAt;
		}
		if (name == "createdBy") {
			return this.createdBy;
		}
		if (name == "modifiedAt") {
			return this.modifiedAt;
		}
		if (name == "modifiedBy") {
			return this.modifiedBy;
		}
		return super._persistence_get(name);
	}

	/**
	 * Writes a field by attribute name without notifying the listener, casting the value to the
	 * field's type, so a value of another type throws ClassCastException.
	 */
	@Override
	public void _persistence_set(String name, Object value) {
		if (name == "createdAt") {
			this.createdAt = (LocalDateTime) value;
			return;
		}
		if (name == "createdBy") {
			this.createdBy = (String) value;
			return;
		}
		if (name == "modifiedAt") {
			this.modifiedAt = (LocalDateTime) value;
			return;
		}
		if (name == "modifiedBy") {
			this.modifiedBy = (String) value;
			return;
		}
		super._persistence_set(name, value);
	}

	public LocalDateTime _persistence_get_createdAt() {
		this._persistence_checkFetched("createdAt");
		return this.createdAt;
	}

	public void _persistence_set_createdAt(LocalDateTime createdAt) {
		this._persistence_checkFetchedForSet("createdAt");
		// The event is raised before the assignment so that it carries the value still in the
		// field as the old value. With the two steps swapped, old and new would be equal and no
		// event would fire.
		this._persistence_propertyChange("createdAt", this.createdAt, createdAt);
		this.createdAt = createdAt;
	}

	public String _persistence_get_createdBy() {
		this._persistence_checkFetched("createdBy");
		return this.createdBy;
	}

	public void _persistence_set_createdBy(String createdBy) {
		this._persistence_checkFetchedForSet("createdBy");
		this._persistence_propertyChange("createdBy", this.createdBy, createdBy);
		this.createdBy = createdBy;
	}

	public LocalDateTime _persistence_get_modifiedAt() {
		this._persistence_checkFetched("modifiedAt");
		return this.modifiedAt;
	}

	public void _persistence_set_modifiedAt(LocalDateTime modifiedAt) {
		this._persistence_checkFetchedForSet("modifiedAt");
		this._persistence_propertyChange("modifiedAt", this.modifiedAt, modifiedAt);
		this.modifiedAt = modifiedAt;
	}

	public String _persistence_get_modifiedBy() {
		this._persistence_checkFetched("modifiedBy");
		return this.modifiedBy;
	}

	public void _persistence_set_modifiedBy(String modifiedBy) {
		this._persistence_checkFetchedForSet("modifiedBy");
		this._persistence_propertyChange("modifiedBy", this.modifiedBy, modifiedBy);
		this.modifiedBy = modifiedBy;
	}

}
