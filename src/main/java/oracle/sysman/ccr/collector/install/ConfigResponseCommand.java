/*
 * Base for the response-file commands chosen by ConfigResponse.parseCommand: each subclass
 * implements execute and checks the qualifier map installed through setQualifiers. It also
 * supplies console helpers for prompting on standard input and for printing text wrapped to 78
 * columns.
 */
package oracle.sysman.ccr.collector.install;

import java.io.BufferedReader;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.util.HashMap;
import java.util.StringTokenizer;

import oracle.sysman.ccr.common.MessageBundle;

abstract class ConfigResponseCommand
{
    /**
     * Auto-flushing streams shared by all commands, so printed text appears without explicit flush
     * calls.
     */
    protected static PrintStream Stdout = new PrintStream(System.out, true);
    protected static PrintStream Stderr = new PrintStream(System.err, true);

    protected HashMap m_hashQualifiers = new HashMap();

    protected MessageBundle m_msgBundle = MessageBundle.getInstance("oracle.sysman.ccr.collector.install.ConfigResponse");

    abstract void execute()
        throws ConfigCommandException;
    
    boolean qualifierSet(String qualifier)
    {
        return (m_hashQualifiers.containsKey(qualifier));
    }

    /**
     * Stores the caller's map itself, not a copy, so later changes made on either side are seen by
     * both.
     */
    void setQualifiers(HashMap qualifiers)
    {
        m_hashQualifiers = qualifiers;
    }

    boolean displayBanner()
    {
        return (!qualifierSet(ConfigResponse.INSTALL_CODEPATH) && !qualifierSet(ConfigResponse.RECONFIG_QUAL) && !m_hashQualifiers
            .containsKey(ConfigResponse.SILENT_QUAL));
    }

    /**
     * One reader on System.in, built at the first prompt and shared by every prompt after it, so
     * that answers piped on standard input, one a line, reach each prompt in turn.
     */
    private static BufferedReader s_stdin = null;

    protected String promptForInput(String strPrompt)
        throws IOException
    {
        if (s_stdin == null)
        {
            InputStreamReader inputStreamReader = new InputStreamReader(System.in);
            s_stdin = new BufferedReader(inputStreamReader);
        }

        Stdout.print(strPrompt);
        Stdout.flush();
        // End of input raises IOException, and the returned line has surrounding whitespace
        // trimmed.
        String strInput = s_stdin.readLine();
        if (strInput == null)
        {
            throw (new IOException("Unable to read from STDIN"));
        }

        return (strInput.trim());
    }

    protected char promptForChar(String strPrompt)
        throws IOException
    {
        byte res[] = new byte[1];
        InputStreamReader inputStreamReader = new InputStreamReader(System.in);

        Stdout.print(strPrompt);
        Stdout.flush();

        // Reads one raw byte rather than a decoded character and leaves any following bytes, such
        // as the line end, in System.in.
        if (System.in.read(res, 0, res.length) == -1)
        {
            throw (new EOFException());
        }

        return ((char) res[0]);
    }

    /**
     * Splits on whitespace and keeps the delimiters as tokens; a space or tab is held as a pending
     * separator and written only before a next word that still fits. For example, with 75
     * characters on the line, a pending space and the word "abc", 75 + 3 + 1 = 79 exceeds 78, so
     * the line is printed and "abc" starts the next one without the space.
     */
    protected static void displayWrappedLines(String s)
    {
        StringTokenizer st = new StringTokenizer(s, " \t\n\r\f", true);
        StringBuffer line = new StringBuffer();
        String separator = "";

        while (st.hasMoreElements())
        {
            String nextWord = (String) st.nextElement();

            if (nextWord.equals(" ") || nextWord.equals("\t"))
            {
                if (separator.length() > 0)
                {
                    // A second blank in a row prints the line if the held separator would overflow
                    // it and otherwise appends the held separator, so runs of spaces are kept.
                    if (line.length() + separator.length() > 78)
                    {
                        displayLine(line);
                        line = new StringBuffer();
                    }
                    else
                    {
                        line.append(separator);
                    }
                }
                separator = nextWord;

                continue;
            }

            // Each newline or carriage return prints the current line even when it is empty, so
            // "\r\n" yields an extra blank line.
            if (nextWord.equals("\n") || nextWord.equals("\r"))
            {
                displayLine(line);
                line = new StringBuffer();
                separator = "";
                continue;
            }

            if ((line.length() + nextWord.length() + separator.length()) > 78)
            {
                displayLine(line);
                line = new StringBuffer(nextWord);
                separator = "";
            }
            else
            {
                line.append(separator);
                line.append(nextWord);
                separator = "";
            }
        }

        if (line.length() > 0)
            displayLine(line);
    } // end displayWrappedLines

    protected static void displayWrappedLines()
    {
        displayLine();
    }

    protected static void displayLine()
    {
        Stdout.println();
    }

    protected static void displayLine(String s)
    {
        Stdout.println(s);
    }

    protected static void displayLine(StringBuffer sb)
    {
        Stdout.println(sb);
    }
}
