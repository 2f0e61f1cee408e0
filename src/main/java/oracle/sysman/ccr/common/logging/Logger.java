/*
 * Logger for one class, passing its calls on to log4j.
 */
package oracle.sysman.ccr.common.logging;

public class Logger
{
    private org.apache.log4j.Logger m_logger;

    private Logger(org.apache.log4j.Logger logger)
    {
        m_logger = logger;
    }

    /**
     * Wraps the log4j logger named after the class; log4j gives the same logger for the same name,
     * so its configured level applies here.
     */
    public static Logger getInstance(Class cls)
    {
        return new Logger(org.apache.log4j.Logger.getLogger(cls));
    }

    /**
     * Reports log4j's effective debug level, letting callers check before building a message.
     */
    public boolean isDebugEnabled()
    {
        return m_logger.isDebugEnabled();
    }

    public void debug(String strMessage)
    {
        m_logger.debug(strMessage);
    }
}
