package net.fenvabex.dnet.core.api.ui.extjs;

/**
 * Names one extension script to inject into a frame, by the location its content is asked for.
 */
public class ExtensionScript {

	/**
	 * Kept exactly as given with no format check, e.g. "orders/extension.js".
	 */
	private final String location;

	public ExtensionScript(String location) {
		this.location = location;
	}

	public String getLocation() {
		return location;
	}

}
