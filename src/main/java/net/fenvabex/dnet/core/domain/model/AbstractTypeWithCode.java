/*
 * Adds a code attribute beside the name, with the same not-blank rule and the same fetch-check and
 * change-event handling.
 */
package net.fenvabex.dnet.core.domain.model;

import javax.persistence.MappedSuperclass;
import javax.validation.constraints.NotBlank;

import net.fenvabex.dnet.core.domain.validation.IPreInsertGroup;
import net.fenvabex.dnet.core.domain.validation.IPreUpdateGroup;

/**
 * Type with a code, which also must not be blank on insert or update.
 */
@MappedSuperclass
public abstract class AbstractTypeWithCode extends AbstractType {

	private static final long serialVersionUID = 1L;

	/**
	 * Same groups as name, so a blank code such as " " is refused when an insert or update is
	 * validated.
	 */
	@NotBlank(groups = { IPreInsertGroup.class, IPreUpdateGroup.class })
	private String code;

	public String getCode() {
		return this._persistence_get_code();
	}

	public void setCode(String code) {
		this._persistence_set_code(code);
	}

	/**
	 * Handles "code" and passes other names up through AbstractType to the audit fields.
	 */
	@Override
	public Object _persistence_get(String name) {
		if (name == "code") {
			return this.code;
		}
		return super._persistence_get(name);
	}

	@Override
	public void _persistence_set(String name, Object value) {
		if (name == "code") {
			this.code = (String) value;
			return;
		}
		super._persistence_set(name, value);
	}

	public String _persistence_get_code() {
		this._persistence_checkFetched("code");
		return this.code;
	}

	/**
	 * Only a change by Objects.equals reaches the listener, so setting "EUR" again over "EUR"
	 * sends no event.
	 */
	public void _persistence_set_code(String code) {
		this._persistence_checkFetchedForSet("code");
		this._persistence_propertyChange("code", this.code, code);
		this.code = code;
	}

}
