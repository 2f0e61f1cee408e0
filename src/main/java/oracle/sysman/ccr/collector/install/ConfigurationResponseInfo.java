/*
 * Serializable base for the response data a response file is built from: subclasses give a verbose
 * display form and add their settings to the local and remote ConfigWriter objects. It also holds
 * the secure random generator and message bundle shared by all subclasses.
 */
package oracle.sysman.ccr.collector.install;

import java.io.Serializable;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.SecureRandom;
import java.util.Vector;

import oracle.sysman.ccr.common.ConfigWriter;
import oracle.sysman.ccr.common.MessageBundle;

/**
 * The base class to extend for response data info.
 */
public abstract class ConfigurationResponseInfo
    implements Serializable
{
    /**
     * Fixed so that serialized instances keep the same stream class identifier.
     */
    static final long serialVersionUID = -2675439678798421105L;
    
    protected static final transient MessageBundle s_msgBundle             = MessageBundle
                                                                               .getInstance("oracle.sysman.ccr.collector.install.ConfigResponse");
    
    /**
     * Created once when the class loads; SHA1PRNG from the SUN provider is preferred, and the
     * platform default SecureRandom is used when that algorithm or provider is unavailable.
     */
    static transient SecureRandom s_secureRandom;

    static
    {
        try
        {
            s_secureRandom = SecureRandom.getInstance("SHA1PRNG", "SUN");
        }
        catch (NoSuchAlgorithmException nsaeObj)
        {
            s_secureRandom = new SecureRandom();
        }
        catch (NoSuchProviderException nspeObj)
        {
            s_secureRandom = new SecureRandom();
        }
    }

    abstract Vector verboseDisplay();

    /**
     * Does nothing but has to be provided as polymorphism is usually
     * specific to a limited set of concrete ResponseInfo types.
     * @param cwLocal property combiner for local response file.
     * @param cwRemote property combiner for remote response file.
     */
    static void filterConfigurationProperties(ConfigWriter  cwLocal, ConfigWriter  cwRemote)
    {
    }

    /**
     * Add relevant configuration properties to be written to response file.
     */
    abstract void addConfigurationProperties(ConfigWriter cwLocal, ConfigWriter cwRemote);
}
