package net.fenvabex.dnet.core.api.ui.extjs;

/**
 * Supplies the source text of a named script; failure is reported by throwing.
 */
public interface IExtensionContentProviderFrame {
	/**
	 * Get the script source given its name.
	 * 
	 * @param scriptName
	 *            name of the script
	 * @return the script source
	 * @throws Exception
	 *             if the content cannot be provided
	 */
	public String getContent(String scriptName) throws Exception;
}
