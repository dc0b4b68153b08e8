/*
 * Adds a validated name attribute to the auditable entity, wired into the same fetch-check and
 * change-event path as the audit fields.
 */
package net.fenvabex.dnet.core.domain.model;

import javax.persistence.MappedSuperclass;
import javax.validation.constraints.NotBlank;

import net.fenvabex.dnet.core.domain.validation.IPreInsertGroup;
import net.fenvabex.dnet.core.domain.validation.IPreUpdateGroup;

/**
 * Auditable entity with a name, which must not be blank on insert or update.
 */
@MappedSuperclass
public abstract class AbstractType extends AbstractAuditable {

	private static final long serialVersionUID = 1L;

	@NotBlank(groups = { IPreInsertGroup.class, IPreUpdateGroup.class })
	private String name;

	public String getName() {
		return this._persistence_get_name();
	}

	public void setName(String name) {
		this._persistence_set_name(name);
	}

	/**
	 * Handles "name" itself and hands any other attribute to AbstractAuditable.
	 */
	@Override
	public Object _persistence_get(String name) {
		if (name == "name") {
			return this.name;
		}
		return super._persistence_get(name);
	}

	@Override
	public void _persistence_set(String name, Object value) {
		if (name == "name") {
			this.name = (String) value;
			return;
		}
		super._persistence_set(name, value);
	}

	public String _persistence_get_name() {
		this._persistence_checkFetched("name");
		return this.name;
	}

	/**
	 * Fetch check, then an event with the old name, then the assignment, in the same order as the
	 * audit setters.
	 */
	public void _persistence_set_name(String name) {
		this._persistence_checkFetchedForSet("name");
		this._persistence_propertyChange("name", this.name, name);
		this.name = name;
	}

}
