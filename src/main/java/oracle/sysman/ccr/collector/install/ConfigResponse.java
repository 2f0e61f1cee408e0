/*
 * Command-line entry point that turns the arguments into one ConfigResponseCommand and runs it,
 * plus static helpers that create response files when called from other code. Loading the class
 * runs init, which configures console logging and reads the OCM_ROOT system property before main
 * or any helper can use them. main calls parseCommand, prints the banner when the command allows
 * it, executes the command and exits with a status taken from any ConfigCommandException.
 * parseCommand records qualifiers in a map that it hands to the chosen command through
 * setQualifiers.
 */
package oracle.sysman.ccr.collector.install;

import java.io.IOException;
import java.util.HashMap;
import java.util.Properties;

import oracle.sysman.ccr.common.Config;
import oracle.sysman.ccr.common.MessageBundle;
import oracle.sysman.ccr.common.UplinkHomeConfig;
import oracle.sysman.ccr.common.UplinkSystemConfig;
import oracle.sysman.ccr.common.logging.Logger;

import org.apache.log4j.PropertyConfigurator;

public class ConfigResponse
    implements ConfigResponseExitConsts
{
    /**
     * Loads the same bundle name that ConfigResponseCommand and ConfigurationResponseInfo load.
     */
    static MessageBundle s_msgBundle = MessageBundle.getInstance("oracle.sysman.ccr.collector.install.ConfigResponse");
    
    final static String OCM_LOG_LEVEL = "OCM_LOG_LEVEL";
    final static String DEFAULT_LOG_LEVEL = "WARN";
    
    /**
     * Each argument is compared with these strings exactly, case included; the same strings are
     * the keys of the qualifier map passed to commands.
     */
    final static String RESPONSE_OUTPUT_QUAL = "-output";
    final static String SILENT_QUAL = "-no_banner";
    final static String USAGE_QUAL = "-help";
    final static String INSTALL_CODEPATH = "-InstallPath";
    final static String QUERY_QUAL = "-query";
    final static String RESPONSE_INPUT_QUAL = "-response_file";
    final static String RECONFIG_QUAL = "-reconfig";
    final static String LICENSE_QUAL = "-license";
    final static String VERBOSE_QUAL = "-verbose";
    final static String EXPORT_QUAL = "-export";

    private static final String DEFAULT_RESPONSE_FILENAME = "ocm.rsp";

    private static final String OCM_ROOT = "OCM_ROOT";
    /**
     * Set from the OCM_ROOT system property in init; it may be null and is passed unchanged to the
     * commands that create response files.
     */
    private static String s_strOCMRoot;

    private static Logger s_logger;

    /**
     * Builds the log4j settings in memory: a single console appender whose layout prints
     * timestamp, thread, padded level and message.
     */
    public static void init()
    {
        Properties properties = new Properties();
        properties.put("log4j.appender.Console", "org.apache.log4j.ConsoleAppender");
        properties.put("log4j.appender.Console.layout", "org.apache.log4j.PatternLayout");
        properties.put("log4j.appender.Console.layout.ConversionPattern", "%d [%t] %-5p - %m%n");

        // The OCM_LOG_LEVEL system property sets the root level; for example, DEBUG gives the root
        // category "DEBUG, Console", and without the property the level is WARN.
        String strLogLevel = System.getProperty(OCM_LOG_LEVEL);
        if (strLogLevel == null)
        {
            // we should default to <DEFAULT_LOG_LEVEL> in this case
            strLogLevel = DEFAULT_LOG_LEVEL;
        }

        properties.put("log4j.rootCategory", strLogLevel + ", Console");

        PropertyConfigurator.configure(properties);

        // load the keystore and the country map as resources
        System.setProperty("ocm.keystore_resource", "true");
        System.setProperty("ocm.countrymap_resource", "true");

        s_strOCMRoot = System.getProperty(OCM_ROOT);

        // get logger instance
        s_logger = Logger.getInstance(ConfigResponse.class);

    } // end init

    /**
     * Exit status is 0 on success; a syntax error prints its message and the usage text and exits
     * with the SyntaxException code, unless printing usage itself fails, in which case that
     * failure's code is used.
     */
    public static void main(String[] args)
    {
        ConfigResponseCommand command;
        int exitcode = 0;
        try
        {
            command = parseCommand(args);

            // displayBanner is false when -InstallPath, -reconfig or -no_banner was given.
            if (command.displayBanner())
            {
                System.out.println(s_msgBundle.getMessage(ConfigResponseMsgID.OCM_RESPONSE_BANNER, false));
            }
            command.execute();

        }
        catch (SyntaxException e)
        {
            try
            {
                System.err.println(e.getMessage());
                command = new UsageCommand();
                command.execute();

                exitcode = e.exitCode();
            }
            catch (ConfigCommandException e2)
            {
                exitcode = e2.exitCode();
            }

        }
        catch (ConfigCommandException e)
        {
            System.err.println(e.getMessage());
            exitcode = e.exitCode();
        }
        // Every handled path ends here, so the process exits with the code chosen above.
        System.exit(exitcode);

    } // end main

    /**
     * Scans the arguments once, then chooses the command by precedence: -verbose, then -export,
     * then -query, then positional arguments, then -output, and finally the default command
     * writing ocm.rsp. Arguments that are not qualifiers fill up to three positional slots in
     * order.
     */
    private static ConfigResponseCommand parseCommand(String[] args)
        throws ConfigCommandException
    {
        int index;

        HashMap map = new HashMap();
        ConfigResponseCommand command = null;
        int numQuals = 0;
        int lastCmdlineArg = -1;
        // Three positional slots; reconfigVals has the same length, so both can be passed to
        // CreateCSIResponseCommand index by index.
        String[] cmdlineArgs = new String[3];
        String[] reconfigVals = new String[cmdlineArgs.length];

        for (index = 0; index < args.length; ++index)
        {
            // -help stops scanning at once, so later arguments are not checked; the precedence
            // chain below still replaces this command when an earlier argument gave -verbose,
            // -export, -query, positional values or -output.
            if (args[index].equals(USAGE_QUAL))
            {
                command = new UsageCommand();

                // break out of loop
                break;
            }

            if (args[index].equals(INSTALL_CODEPATH))
            {
                map.put(INSTALL_CODEPATH, new Boolean(true));
                continue;
            }

            if (args[index].equals(LICENSE_QUAL))
            {
                map.put(LICENSE_QUAL, new Boolean(true));
                continue;
            }

            if (args[index].equals(SILENT_QUAL))
            {
                map.put(SILENT_QUAL, new Boolean(true));
                continue;
            }

            // -reconfig takes no value; it loads earlier settings from the system and home
            // configurations.
            if (args[index].equals(RECONFIG_QUAL))
            {
                map.put(RECONFIG_QUAL, new Boolean(true));

                // reconfig flag was set, so retrieve field values from UplinkSystemConfig
                Config systemConfig = UplinkSystemConfig.getInstance();
                String strRegistrationMode = systemConfig.getProperty("ccr.registration_mode");

                // The three stored values are read only when the registration mode is unset or
                // exactly "csi"; otherwise every entry of reconfigVals stays null.
                if (strRegistrationMode == null || strRegistrationMode.equals("csi"))
                {
                    reconfigVals[0] = systemConfig.getProperty("ccr.support_id");
                    reconfigVals[1] = systemConfig.getProperty("ccr.metalink_id");
                    reconfigVals[2] = systemConfig.getProperty("ccr.country_code");
                }

                Config homeConfig = UplinkHomeConfig.getInstance();
                // if ccr.agreement_signer is set, then assume license agreement has been signed
                // A stored agreement signer counts as an accepted license, the same as passing
                // -license.
                if (homeConfig.getProperty("ccr.agreement_signer") != null)
                {
                    map.put(LICENSE_QUAL, new Boolean(true));
                }
                continue;
            }

            if (args[index].equals(RESPONSE_OUTPUT_QUAL))
            {
                // A value-taking qualifier in last position has no value to consume, so it fails;
                // otherwise index moves past the value, which is taken as is even if it starts
                // with "-".
                if (index == args.length - 1)
                {
                    throw new InsufficientArgumentsException();
                }

                map.put(RESPONSE_OUTPUT_QUAL, args[++index]);
                // Only -output, -export and -verbose add to numQuals; -query and -response_file do
                // not.
                ++numQuals;
                continue;
            }

            if (args[index].equals(EXPORT_QUAL))
            {
                if (index == args.length - 1)
                {
                    throw new InsufficientArgumentsException();
                }

                map.put(EXPORT_QUAL, args[++index]);
                ++numQuals;
                continue;
            }

            if (args[index].equals(QUERY_QUAL))
            {
                if (index == args.length - 1)
                {
                    throw new InsufficientArgumentsException();
                }

                map.put(QUERY_QUAL, args[++index]);
                continue;
            }

            if (args[index].equals(RESPONSE_INPUT_QUAL))
            {
                if (index == args.length - 1)
                {
                    throw new InsufficientArgumentsException();
                }

                map.put(RESPONSE_INPUT_QUAL, args[++index]);
                continue;
            }

            if (args[index].equals(VERBOSE_QUAL))
            {
                if (index == args.length - 1)
                {
                    throw new InsufficientArgumentsException();
                }

                map.put(VERBOSE_QUAL, args[++index]);
                ++numQuals;
                continue;
            }

            // Any other argument starting with "-" is an unknown qualifier.
            if (args[index].startsWith("-"))
            {
                throw new SyntaxException();
            }

            // A fourth positional argument is a syntax error: for "a b c d", lastCmdlineArg has
            // reached 2 after "c", so "d" fails.
            if (lastCmdlineArg == cmdlineArgs.length - 1)
            {
                throw new SyntaxException();
            }

            cmdlineArgs[++lastCmdlineArg] = args[index];
        } // end for(index = 0; index < args.length; ++index)

        // at most one of -output, -export and -verbose may be given
        if (numQuals > 1)
        {
            // Repeating one of them also counts, so "-output x -output y" is rejected just like
            // "-output x -verbose y".
            throw new ConflictingQualifierException();
        }
        String strOutputFn;

        if ((strOutputFn = (String) map.get(VERBOSE_QUAL)) != null)
        {
            // dumping response file to STDOUT
            command = new DisplayResponseCommand(strOutputFn);
        }
        else if ((strOutputFn = (String) map.get(EXPORT_QUAL)) != null)
        {
            // exporting response file for collector connector to consume
            command = new ExportResponseCommand(strOutputFn);
        }
        else if ((strOutputFn = (String) map.get(QUERY_QUAL)) != null)
        {
            // querying response file - ie do client-side validation

            command = new QueryResponseCommand(strOutputFn, (String) map.get(RESPONSE_INPUT_QUAL));

        }
        else if (lastCmdlineArg >= 0)
        {
            // creating response file for CSI-mode registration in a single, unambiguous command step
            // ie from command-line

            if ((strOutputFn = (String) map.get(RESPONSE_OUTPUT_QUAL)) == null)
            {
                // -output chooses the file name here; without it the default ocm.rsp is used.
                strOutputFn = DEFAULT_RESPONSE_FILENAME;
            }

            // Missing positional arguments are passed as null, so a lone "a" passes cmdlineArgs[1]
            // and cmdlineArgs[2] as null; reconfigVals are non-null only when -reconfig read them.
            command = new CreateCSIResponseCommand(strOutputFn, s_strOCMRoot, cmdlineArgs[0], cmdlineArgs[1],
                                                   cmdlineArgs[2], reconfigVals[0], reconfigVals[1], reconfigVals[2]);
        }
        else // wizard mode
        {
            if ((strOutputFn = (String) map.get(RESPONSE_OUTPUT_QUAL)) != null)
            {
                command = new CreateMetaLinkEmailResponseCommand(strOutputFn, s_strOCMRoot);
            }
        }
        // Still null when no argument selected a command, for example with only -response_file,
        // -license or -no_banner.
        if (command == null)
        {
            // nothing specified at command line, fall back to the default response file
            command = new CreateMetaLinkEmailResponseCommand(DEFAULT_RESPONSE_FILENAME, s_strOCMRoot);

        }
        // Debug output lists the qualifier map, the count of positional arguments and each one in
        // turn.
        if (s_logger != null && s_logger.isDebugEnabled())
        {
            s_logger.debug("CLI Qualifiers found are: " + map);
            StringBuffer se = new StringBuffer();
            se.append("Found ").append(lastCmdlineArg + 1).append(" command line arguments");
            s_logger.debug(se.toString());
            for (index = 0; index <= lastCmdlineArg; ++index)
            {
                se = new StringBuffer();
                se.append("  arg[").append(index).append("] = ").append(cmdlineArgs[index]);
                s_logger.debug(se.toString());
            }
        }

        // The command receives this same map, so its qualifierSet checks see exactly the flags
        // recorded above.
        command.setQualifiers(map);
        return command;
    } // end parseCommand

    public static void createResponseFile(String strResponseFileName, LicenseAgreement licenseAgreement,
                                          NetworkConfiguration networkConfig,
                                          OCMRegistrationPrincipal registrationPrincipal)
        throws IOException
    {
        CreateResponseCommand.createResponseFile(strResponseFileName, licenseAgreement, networkConfig,
                                                 registrationPrincipal);

    }

    public static void createResponseFile(String strResponseFileName, NetworkConfiguration networkConfig,
                                          OCMRegistrationPrincipal registrationPrincipal)
        throws IOException
    {
        // Same as the four-argument form, using a LicenseAgreement constructed with true.
        CreateResponseCommand.createResponseFile(strResponseFileName, new LicenseAgreement(true), networkConfig,
                                                 registrationPrincipal);
    }

    /**
     * Runs the wizard command without the command line: the -InstallPath flag is recorded as if it
     * had been given, and the confirmation message is turned off before execute runs.
     */
    public static void createResponseFile(String strResponseFileName, String strOCMRoot)
        throws ConfigResponseException, IOException
    {
        HashMap qualifiers = new HashMap();
        qualifiers.put(INSTALL_CODEPATH, new Boolean(true));
        CreateMetaLinkEmailResponseCommand rspFileCmd = new CreateMetaLinkEmailResponseCommand(strResponseFileName, strOCMRoot);
        rspFileCmd.setQualifiers(qualifiers);
        rspFileCmd.setNoConfirmationMsg();
        rspFileCmd.execute();
    } // end createResponseFile

    // configure logging and settings when the class is loaded
    static {init();}
    
}
