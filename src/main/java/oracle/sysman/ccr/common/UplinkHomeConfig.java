/*
 * The home configuration: <OCM_ROOT>/config/home.properties.
 */
package oracle.sysman.ccr.common;

public class UplinkHomeConfig
    extends Config
{
    private UplinkHomeConfig()
    {
        super("home.properties");
    }

    /**
     * Each call builds a new instance, so home.properties is read again every time.
     */
    public static Config getInstance()
    {
        return new UplinkHomeConfig();
    }
}
