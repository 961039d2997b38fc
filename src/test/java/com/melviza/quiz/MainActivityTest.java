/*
 * Robolectric tests that build a fresh MainActivity before each test, tap its real generate
 * button, and then inspect the newest dialog, the displayed emoji, the clipboard and the next
 * started activity. The helpers share the activity field. Tests read the shown emoji only after
 * generating, so it matches the dialog. The activity's emojis and emojiDictionary fields are read
 * directly as the expected data.
 */
package com.melviza.quiz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private MainActivity activity;

    @Before
    public void launch() {
        // setup() drives the activity through creation to a resumed, visible state, so its views
        // are attached and isShown can return true.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** Taps the real button and returns the dialog it shows. */
    private AlertDialog generate() {
        activity.findViewById(R.id.generateButton).performClick();
        // The cast assumes the click showed an AlertDialog, since getLatestDialog returns whatever
        // dialog was shown most recently.
        return (AlertDialog) ShadowAlertDialog.getLatestDialog();
    }

    private String shownEmoji() {
        return ((TextView) activity.findViewById(R.id.emojiDisplay)).getText().toString();
    }

    private void tapDialogButton(AlertDialog dialog, int which) {
        dialog.getButton(which).performClick();
        // Idling the main looper runs work the click posted before the test reads the clipboard or
        // started intents.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void launchShowsEmojiViewAndGenerateButton() {
        assertTrue(activity.findViewById(R.id.emojiDisplay).isShown());
        assertTrue(activity.findViewById(R.id.generateButton).isShown());
    }

    @Test
    public void generateShowsRandomEmojiAndItsName() {
        AlertDialog dialog = generate();
        String emoji = shownEmoji();

        // The pick is random, so only membership in the array can be asserted.
        assertTrue(Arrays.asList(activity.emojis).contains(emoji));
        assertTrue(dialog.isShowing());
        assertEquals("Random Emoji", shadowOf(dialog).getTitle().toString());
        // An emoji whose dictionary entry is Smile would give the message "<emoji> - Smile".
        assertEquals(emoji + " - " + activity.emojiDictionary.get(emoji),
                shadowOf(dialog).getMessage().toString());
    }

    @Test
    public void copyPutsEmojiOnClipboard() {
        tapDialogButton(generate(), AlertDialog.BUTTON_POSITIVE);
        String emoji = shownEmoji();

        ClipData clip = ((ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE))
                .getPrimaryClip();
        assertEquals("Emoji", clip.getDescription().getLabel().toString());
        assertEquals(emoji, clip.getItemAt(0).getText().toString());
    }

    @Test
    public void shareStartsChooserWithSendIntent() {
        tapDialogButton(generate(), AlertDialog.BUTTON_NEGATIVE);
        String emoji = shownEmoji();

        // The share button starts a chooser wrapping the send intent, so the inner intent is read
        // from EXTRA_INTENT.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("Share via", chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertEquals("Here's a random emoji for you: " + emoji, send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void everyEmojiHasAName() {
        for (String emoji : activity.emojis) {
            // Passing the emoji as the message names the key that lacks an entry when this fails.
            assertNotNull(emoji, activity.emojiDictionary.get(emoji));
        }
    }
}
