package net.fenvabex.dnet.core.api.ui.extjs;

import java.util.List;

/**
 * Lists the extension scripts to inject into the frame with the given name; failure is reported by
 * throwing.
 */
public interface IExtensionProviderFrame {
	
	/**
	 * Query the frame for the extension scripts to be injected.
	 * 
	 * @param frameName
	 *            name of the frame
	 * @return the extension scripts
	 * @throws Exception
	 *             if the scripts cannot be provided
	 */
	public List<ExtensionScript> getFiles(String frameName) throws Exception;

}
