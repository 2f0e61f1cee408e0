/*
 * Tests of the response-file tool: each command-line job runs the tool in a separate process, as a
 * user does, in a fresh directory; the createResponseFile forms are called in this process.
 */
package oracle.sysman.ccr.collector.install;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileWriter;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import oracle.sysman.ccr.common.ConfigWriter;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ConfigResponseTest
{
    /**
     * Expected at the start of output unless -no_banner is given; the -reconfig test also expects
     * it absent.
     */
    private static final String BANNER = "Configuration Response File Utility";
    /**
     * A fragment of the usage text, used only to detect that usage was printed.
     */
    private static final String USAGE = "-response_file FILE";
    /**
     * Traced through the wizard: "y" accepts the license, the empty line makes the e-mail prompt
     * ask again, then come the e-mail, password "secret", proxy host and port 8080.
     */
    private static final String WIZARD_ANSWERS = "y\n\nme@example.com\nsecret\nproxy.example.com\n8080\n";

    @Rule
    public TemporaryFolder m_tmpDir = new TemporaryFolder();

    /** Standard output and error of the last run, in the order written. */
    private String m_strOutput;

    /**
     * Runs the tool with the given standard input and arguments, after one JVM option when it is
     * not null; returns the exit code.
     */
    private int run(String strInput, String strJvmOption, String... args) throws Exception
    {
        List command = new ArrayList();
        // Same java binary and class path as the test JVM, so the child process loads the same
        // classes and resources.
        command.add(System.getProperty("java.home") + File.separator + "bin" + File.separator + "java");
        command.add("-cp");
        command.add(System.getProperty("java.class.path"));
        if (strJvmOption != null)
        {
            // Placed before the main class so it is read as a JVM setting, such as
            // -DOCM_ROOT=root, not as a tool argument.
            command.add(strJvmOption);
        }
        command.add(ConfigResponse.class.getName());
        command.addAll(Arrays.asList(args));
        // The temporary folder is the working directory, so relative names like ocm.rsp and root
        // land there; merging errors into output puts messages and usage in one string.
        Process process = new ProcessBuilder(command).directory(m_tmpDir.getRoot()).redirectErrorStream(true).start();
        OutputStream stdin = process.getOutputStream();
        stdin.write(strInput.getBytes());
        // Closing stdin gives the tool end of input after the given answers; with only "y\n" the
        // wizard's next prompt meets end of input.
        stdin.close();
        InputStream stdout = process.getInputStream();
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // The output is read to the end before waitFor, so a child that writes more than the pipe
        // holds cannot block waiting on the test.
        for (int c; (c = stdout.read()) != -1;)
        {
            baos.write(c);
        }
        // Decoded with the platform default charset, the same one getBytes used for the input.
        m_strOutput = baos.toString();
        return process.waitFor();
    }

    private File file(String strName)
    {
        return new File(m_tmpDir.getRoot(), strName);
    }

    private void write(String strName, String strText) throws Exception
    {
        // Parent folders are created first, so nested names such as
        // "root/config/system.properties" can be written.
        file(strName).getParentFile().mkdirs();
        FileWriter writer = new FileWriter(file(strName));
        writer.write(strText);
        writer.close();
    }

    @Test
    public void helpPrintsUsageAndExitsZero() throws Exception
    {
        assertEquals(0, run("", null, "-help"));
        assertTrue(m_strOutput.contains(USAGE));
    }

    @Test
    public void commandLineMistakesPrintMessageAndUsageWithTheirExitCode() throws Exception
    {
        // An unknown qualifier exits 1, and so do four positional values, one more than the three
        // of the CSI form.
        assertEquals(1, run("", null, "-bogus"));
        assertTrue(m_strOutput.contains("ERR_SYNTAX") && m_strOutput.contains(USAGE));
        assertEquals(1, run("", null, "a", "b", "c", "d"));
        assertTrue(m_strOutput.contains("ERR_SYNTAX"));
        // -output with no value exits 2 and -output with -verbose exits 3; both print usage after
        // the message.
        assertEquals(2, run("", null, "-output"));
        assertTrue(m_strOutput.contains("ERR_INSUFFICIENT_ARGUMENTS") && m_strOutput.contains(USAGE));
        assertEquals(3, run("", null, "-output", "x", "-verbose", "y"));
        assertTrue(m_strOutput.contains("ERR_CONFLICTING_QUALIFIERS") && m_strOutput.contains(USAGE));
    }

    @Test
    public void wizardTakesPipedAnswersAndWritesTheFile() throws Exception
    {
        // With no arguments the wizard runs, prints the banner first and writes ocm.rsp in the
        // working directory.
        assertEquals(0, run(WIZARD_ANSWERS, null));
        assertTrue(m_strOutput.startsWith(BANNER));
        assertTrue(m_strOutput.contains("ocm.rsp was created"));
        assertTrue(file("ocm.rsp").exists());

        assertEquals(0, run(WIZARD_ANSWERS, null, "-output", "w.rsp", "-no_banner"));
        assertFalse(m_strOutput.contains(BANNER));
        assertTrue(file("w.rsp").exists());
    }

    @Test
    public void csiModeWritesTheFileWithoutQuestionsAndNeedsAllThreeValues() throws Exception
    {
        // Three positional values plus -license need no answers, so empty input suffices; the
        // query then reads the country code back from the file.
        assertEquals(0, run("", null, "1234567", "me@example.com", "US", "-license", "-output", "csi.rsp"));
        assertTrue(file("csi.rsp").exists());
        assertEquals(0, run("", null, "-no_banner", "-query", "ccr.country_code", "-response_file", "csi.rsp"));
        assertEquals("US", m_strOutput.trim());

        // Only the CSI, no -reconfig: user name and country stay null, the constructor throws and
        // the exit is 2.
        assertEquals(2, run("", null, "1234567"));
        assertTrue(m_strOutput.contains("ERR_INSUFFICIENT_ARGUMENTS"));
    }

    @Test
    public void reconfigTakesStoredValuesAndAsksNoLicenseQuestion() throws Exception
    {
        // Stored values under OCM_ROOT; the verbose check below expects 7654321 rather than the
        // stored 1111111, with the stored user name and country.
        write("root/config/system.properties",
              "ccr.support_id=1111111\nccr.metalink_id=stored@example.com\nccr.country_code=DE\n");
        write("root/config/home.properties", "ccr.agreement_signer=alice\n");
        // Empty input and exit 0 show no question is asked, not even the license one; the relative
        // OCM_ROOT is resolved against the working directory.
        assertEquals(0, run("", "-DOCM_ROOT=root", "-reconfig", "7654321", "-output", "r.rsp"));
        assertFalse(m_strOutput.contains(BANNER));

        assertEquals(0, run("", null, "-no_banner", "-verbose", "r.rsp"));
        assertTrue(m_strOutput.contains("7654321") && m_strOutput.contains("stored@example.com")
                   && m_strOutput.contains("DE"));
    }

    @Test
    public void verbosePrintsEveryPartButThePassword() throws Exception
    {
        // Creates ocm.rsp from the wizard answers; its exit code is not checked here.
        run(WIZARD_ANSWERS, null);
        assertEquals(0, run("", null, "-no_banner", "-verbose", "ocm.rsp"));
        assertTrue(m_strOutput.contains("License agreement: accepted"));
        assertTrue(m_strOutput.contains("proxy.example.com"));
        assertTrue(m_strOutput.contains("me@example.com"));
        assertTrue(m_strOutput.contains("Password: given"));
        // The password is in the file, but verbose output must not contain it.
        assertFalse(m_strOutput.contains("secret"));
    }

    @Test
    public void exportPrintsLocalSettingsThenRemoteOnes() throws Exception
    {
        run(WIZARD_ANSWERS, null);
        assertEquals(0, run("", null, "-no_banner", "-export", "ocm.rsp"));
        assertTrue(m_strOutput.contains("ccr.registration_mode=email\n"));
        assertTrue(m_strOutput.contains("ccr.metalink_id=me@example.com\n"));
        assertTrue(m_strOutput.contains("ccr.http_proxy_port=8080\n"));
        assertTrue(m_strOutput.contains("ccr.agreement_signer="));
        // The password is the only remote setting and remote lines follow local ones, so it must
        // end the output.
        assertTrue(m_strOutput.endsWith("ccr.metalink_password=secret\n"));
    }

    @Test
    public void queryPrintsOneValueOrFails() throws Exception
    {
        run(WIZARD_ANSWERS, null);
        // The password is found in the remote settings; ccr.support_id is absent from an e-mail
        // file and exits 5; no -response_file exits 2.
        assertEquals(0, run("", null, "-no_banner", "-query", "ccr.metalink_password", "-response_file", "ocm.rsp"));
        assertEquals("secret", m_strOutput.trim());
        assertEquals(5, run("", null, "-no_banner", "-query", "ccr.support_id", "-response_file", "ocm.rsp"));
        assertTrue(m_strOutput.contains("ERR_QUERY_NOT_FOUND"));
        assertEquals(2, run("", null, "-no_banner", "-query", "x"));
    }

    @Test
    public void missingOrForeignResponseFileExitsFour() throws Exception
    {
        // A missing file and a plain text file both exit 4, through verbose and export
        // respectively.
        assertEquals(4, run("", null, "-no_banner", "-verbose", "missing.rsp"));
        assertTrue(m_strOutput.contains("ERR_RESPONSE_FILE_READ"));
        write("text.rsp", "not a response file\n");
        assertEquals(4, run("", null, "-no_banner", "-export", "text.rsp"));
    }

    @Test
    public void wizardEndOfInputExitsFour() throws Exception
    {
        // The answer "y" accepts the license and input then ends; the expected result is exit 4
        // with ERR_RESPONSE_FILE_WRITE and no ocm.rsp, since the file is opened only after every
        // answer is in.
        assertEquals(4, run("y\n", null, "-no_banner"));
        assertTrue(m_strOutput.contains("ERR_RESPONSE_FILE_WRITE"));
        assertFalse(file("ocm.rsp").exists());
    }

    @Test
    public void debugLevelPrintsParseCommandLines() throws Exception
    {
        // With OCM_LOG_LEVEL=DEBUG parsing must log its qualifiers even though the command then
        // fails on the missing file; without it no DEBUG text appears.
        run("", "-DOCM_LOG_LEVEL=DEBUG", "-no_banner", "-verbose", "missing.rsp");
        assertTrue(m_strOutput.contains("DEBUG - CLI Qualifiers found are:"));
        run("", null, "-no_banner", "-verbose", "missing.rsp");
        assertFalse(m_strOutput.contains("DEBUG"));
    }

    @Test
    public void createResponseFileFormsWriteReadableFiles() throws Exception
    {
        String strFirst = file("first.rsp").getPath();
        // Four-argument form: the declined license leaves ccr.agreement_signer unset, while the
        // proxy host and CSI values are written.
        ConfigResponse.createResponseFile(strFirst, new LicenseAgreement(false), new NetworkConfiguration("h", "1"),
                                          new OCMRegistrationPrincipal("1234567", "me@example.com", "US"));
        ConfigWriter cwLocal = new ConfigWriter();
        CreateResponseCommand.readConfigurationProperties(strFirst, cwLocal, new ConfigWriter());
        assertEquals("1234567", cwLocal.getProperty("ccr.support_id"));
        assertEquals("h", cwLocal.getProperty("ccr.http_proxy_host"));
        assertNull(cwLocal.getProperty("ccr.agreement_signer"));

        String strSecond = file("second.rsp").getPath();
        // Three-argument form without a license: the test expects a signer, so this form records
        // an accepted license; the empty password writes no remote setting.
        ConfigResponse.createResponseFile(strSecond, new NetworkConfiguration(),
                                          new OCMRegistrationPrincipal("me@example.com", ""));
        cwLocal = new ConfigWriter();
        ConfigWriter cwRemote = new ConfigWriter();
        CreateResponseCommand.readConfigurationProperties(strSecond, cwLocal, cwRemote);
        assertEquals(System.getProperty("user.name"), cwLocal.getProperty("ccr.agreement_signer"));
        assertEquals("email", cwLocal.getProperty("ccr.registration_mode"));
        assertNull(cwRemote.getProperty("ccr.metalink_password"));

        String strThird = file("third.rsp").getPath();
        InputStream stdin = System.in;
        // The two-argument form with null reads System.in: "n" declines, "bob" is the user, "pw"
        // the password and the empty host means direct; System.in is restored in finally.
        System.setIn(new ByteArrayInputStream("n\nbob\npw\n\n".getBytes()));
        try
        {
            ConfigResponse.createResponseFile(strThird, null);
        }
        finally
        {
            System.setIn(stdin);
        }
        cwLocal = new ConfigWriter();
        cwRemote = new ConfigWriter();
        CreateResponseCommand.readConfigurationProperties(strThird, cwLocal, cwRemote);
        assertEquals("bob", cwLocal.getProperty("ccr.metalink_id"));
        assertNull(cwLocal.getProperty("ccr.agreement_signer"));
        assertNull(cwLocal.getProperty("ccr.http_proxy_host"));
        assertEquals("pw", cwRemote.getProperty("ccr.metalink_password"));
    }
}
