/*
 * Shows a feedback form and mails its content. Z builds the binding, fills the device line with
 * the app version, maker, model and Android release, and turns on the options menu. The send item
 * in h0 checks the subject and message, appends the device line to the message, and hands
 * everything to an email app through a mailto intent. S and b0 keep and clear the context that h0
 * needs to find that app.
 */
package com.dp.appdriver.fragments;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import b.n.b.m;

import app.binding.FeedbackBinding;

import com.dp.appdriver.R;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Фрагмент, предоставляющий возможность отправки обратной связи.
 */
public class Feedback extends m {
    public Context context;
    public FeedbackBinding binding;

    @Override
    public View Z(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState
    ) {
        View rootView = inflater.inflate(R.layout.fragment_feedback, container, false);

        // id follows the view being looked up, so the exception names the first one missing.
        int id = R.id.feedback_attachments;
        TextView feedbackAttachments = (TextView) rootView.findViewById(R.id.feedback_attachments);
        if (feedbackAttachments != null) {
            id = R.id.feedback_message;
            EditText feedbackMessage = (EditText) rootView.findViewById(R.id.feedback_message);
            if (feedbackMessage != null) {
                id = R.id.feedback_subject;
                EditText feedbackSubject = (EditText) rootView.findViewById(R.id.feedback_subject);
                if (feedbackSubject != null) {
                    id = R.id.textInputLayout;
                    TextInputLayout subjectLayout = (TextInputLayout) rootView.findViewById(R.id.textInputLayout);
                    if (subjectLayout != null) {
                        id = R.id.textInputLayout2;
                        TextInputLayout messageLayout = (TextInputLayout) rootView.findViewById(R.id.textInputLayout2);
                        if (messageLayout != null) {
                            binding = new FeedbackBinding((ScrollView) rootView, feedbackAttachments,
                                    feedbackMessage, feedbackSubject, subjectLayout, messageLayout);

                            // Включить меню опций фрагмента
                            K0(true);

                            // The version is fixed at 1.1, and the rest comes from Build. For
                            // example, the model line reads "Модель: " followed by the maker and,
                            // in parentheses, the model.
                            String deviceInfo = "Версия приложения: 1.1" +
                                    "\nМодель: " + Build.MANUFACTURER + " (" + Build.MODEL + ")" +
                                    "\nOS: Android " + Build.VERSION.RELEASE;

                            binding.deviceInfoText.setText(deviceInfo);

                            return binding.root;
                        }
                    }
                }
            }
        }
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void a0() {
        O = true;
        binding = null;
    }

    @Override
    public void b0() {
        O = true;
        context = null;
    }

    @Override
    public void S(Context nContext) {
        super.S(nContext);
        context = nContext;
    }

    @Override
    public void Y(Menu menu, MenuInflater inflater) {
        // Inflates menu_feedback, whose mn_send item is handled in h0.
        inflater.inflate(R.menu.menu_feedback, menu);
    }

    @Override
    public boolean h0(MenuItem item) {
        int itemId = item.getItemId();

        if (itemId == R.id.mn_send) { // Отправить сообщение о вопросе или обратной связи
            // If either field's text is null, the tap does nothing.
            if (binding.subjectInput.getText() != null && binding.messageInput.getText() != null) {
                String subject = binding.subjectInput.getText().toString();
                String message = binding.messageInput.getText().toString();
                String senderInfo = binding.deviceInfoText.getText().toString();

                // The subject is checked first, so at most one error shows per tap. Errors from an
                // earlier tap are cleared first.
                binding.subjectLayout.setError(null);
                binding.messageLayout.setError(null);
                if (subject.isEmpty())
                    binding.subjectLayout.setError("Required");
                else if (message.isEmpty())
                    binding.messageLayout.setError("Required");
                else {
                    // For example, the message "Hi" becomes "Hi", two newlines, a dashed line, the
                    // device info, and a closing dashed line.
                    message += "\n\n--------------------------------------\n" + senderInfo +
                            "\n--------------------------------------\n";

                    Intent intent = new Intent(Intent.ACTION_SENDTO);
                    // ACTION_SENDTO with a mailto: URI lets only email apps handle it. The
                    // recipient, subject and body go in extras.
                    intent.setData(Uri.parse("mailto:"));
                    intent.putExtra(Intent.EXTRA_EMAIL, new String[]{"feedback@mail.example"});
                    intent.putExtra(Intent.EXTRA_SUBJECT, subject);
                    intent.putExtra(Intent.EXTRA_TEXT, message);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                    // With no app to handle the intent, nothing is sent and no notice is shown.
                    if (intent.resolveActivity(context.getPackageManager()) != null)
                        P0(intent);
                }
            }

        }

        // false is returned every time, including when send was handled.
        return false;
    }
}
