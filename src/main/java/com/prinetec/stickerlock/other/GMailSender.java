package com.prinetec.stickerlock.other;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Context;

import com.prinetec.stickerlock.R;
import com.prinetec.stickerlock.data.LockDataManager;

import java.security.SecureRandom;
import java.util.Locale;
import java.util.Properties;

import javax.mail.Authenticator;
import javax.mail.Message;
import javax.mail.MessagingException;
import javax.mail.PasswordAuthentication;
import javax.mail.Session;
import javax.mail.Transport;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeMessage;

/**
 * Mails a new PIN to the device owner's Google account over SMTP. The server comes from the app's
 * resources; the mail.smtp.host and mail.smtp.port system properties override it.
 */
public class GMailSender {

    private Context con;

    public GMailSender(Context con) {
        this.con = con;
    }

    /**
     * Sends a new 4-digit PIN and stores it once the mail is out.
     *
     * @return the address the PIN was sent to
     * @throws MessagingException when there is no Google account or the mail can't be sent
     */
    public String sendMail() throws MessagingException {
        Account[] accounts = AccountManager.get(con).getAccountsByType("com.google");
        if (accounts.length == 0) {
            throw new MessagingException("No Google account on this device");
        }
        String recipient = accounts[0].name;
        String pinCode = String.format(Locale.US, "%04d", new SecureRandom().nextInt(10000));

        Properties props = new Properties();
        props.put("mail.smtp.host", System.getProperty("mail.smtp.host", con.getString(R.string.mail_smtp_host)));
        props.put("mail.smtp.port", System.getProperty("mail.smtp.port", con.getString(R.string.mail_smtp_port)));
        props.put("mail.smtp.starttls.enable", "true");
        final String sender = con.getString(R.string.mail_sender);
        final String password = con.getString(R.string.mail_sender_password);
        Session session;
        if (password.isEmpty()) {
            session = Session.getInstance(props);
        } else {
            props.put("mail.smtp.auth", "true");
            session = Session.getInstance(props, new Authenticator() {
                @Override
                protected PasswordAuthentication getPasswordAuthentication() {
                    return new PasswordAuthentication(sender, password);
                }
            });
        }

        MimeMessage message = new MimeMessage(session);
        message.setFrom(new InternetAddress(sender));
        message.setRecipient(Message.RecipientType.TO, new InternetAddress(recipient));
        message.setSubject(con.getString(R.string.mail_subject));
        message.setText(con.getString(R.string.mail_body, pinCode));
        Transport.send(message);

        LockDataManager.getInstance(con).putPinCode(pinCode);
        return recipient;
    }
}
