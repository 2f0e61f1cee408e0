/*
 * The system configuration: <OCM_ROOT>/config/system.properties.
 */
package oracle.sysman.ccr.common;

public class UplinkSystemConfig
    extends Config
{
    private UplinkSystemConfig()
    {
        super("system.properties");
    }

    /**
     * Each call builds a new instance, which rereads system.properties under the current OCM_ROOT.
     */
    public static Config getInstance()
    {
        return new UplinkSystemConfig();
    }
}
