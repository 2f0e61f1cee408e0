/*
 * Serves the user-visible texts of one resource bundle by message id, optionally with the id shown
 * before the text and with arguments formatted into it.
 */
package oracle.sysman.ccr.common;

import java.text.MessageFormat;
import java.util.ResourceBundle;

public class MessageBundle
{
    private ResourceBundle m_resourceBundle;

    private MessageBundle(ResourceBundle resourceBundle)
    {
        m_resourceBundle = resourceBundle;
    }

    public static MessageBundle getInstance(String strBundleName)
    {
        return new MessageBundle(ResourceBundle.getBundle(strBundleName));
    }

    /**
     * Returns the text of msgId, with "msgId: " before it when bShowId is true.
     */
    public String getMessage(String strMsgId, boolean bShowId)
    {
        String strText = m_resourceBundle.getString(strMsgId);
        return bShowId ? strMsgId + ": " + strText : strText;
    }

    /**
     * Same as getMessage(strMsgId, bShowId), with {0}, {1}... replaced by the arguments.
     */
    public String getMessage(String strMsgId, boolean bShowId, Object[] args)
    {
        return MessageFormat.format(getMessage(strMsgId, bShowId), args);
    }
}
