/*
 * Picks one of twenty emojis at random when the generate button is tapped, shows it in a text view
 * and opens a dialog with its name. The emoji array supplies the picks and the map supplies the
 * names, so both must hold the same emojis. The map is filled once in onCreate, before any click
 * can read it. The dialog's buttons hand the chosen emoji to either the clipboard or a system
 * share chooser.
 */
package com.melviza.quiz;

import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import java.util.HashMap;
import java.util.Random;

public class MainActivity extends AppCompatActivity {

    TextView emojiDisplay;
    /**
     * Keys are the emoji strings from the array; a pick with no entry here yields null, and the
     * dialog would then show "null" as its name.
     */
    HashMap<String, String> emojiDictionary = new HashMap<>();

    String[] emojis = {
            "😀", "😂", "😎", "😍", "🤔", "🙄",
            "😜", "😡", "😱", "🥶", "😇", "🤩",
            "🥳", "🤠", "👻", "💀", "🐶", "🐱",
            "🐵", "🦄"
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        emojiDisplay = findViewById(R.id.emojiDisplay);
        Button generateButton = findViewById(R.id.generateButton);

        // Must run before the listener below can fire, or every name lookup would return null.
        fillEmojiDictionary();

        generateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showRandomEmoji();
            }
        });
    }

    private void fillEmojiDictionary() {
        emojiDictionary.put("😀", "Grinning Face");
        emojiDictionary.put("😂", "Face with Tears of Joy");
        emojiDictionary.put("😎", "Smiling Face with Sunglasses");
        emojiDictionary.put("😍", "Heart Eyes");
        emojiDictionary.put("🤔", "Thinking Face");
        emojiDictionary.put("🙄", "Eye Roll");
        emojiDictionary.put("😜", "Winking Face with Tongue");
        emojiDictionary.put("😡", "Angry Face");
        emojiDictionary.put("😱", "Face Screaming in Fear");
        emojiDictionary.put("🥶", "Cold Face");
        emojiDictionary.put("😇", "Smiling Face with Halo");
        emojiDictionary.put("🤩", "Star-Struck");
        emojiDictionary.put("🥳", "Partying Face");
        emojiDictionary.put("🤠", "Cowboy Hat Face");
        emojiDictionary.put("👻", "Ghost");
        emojiDictionary.put("💀", "Skull");
        emojiDictionary.put("🐶", "Dog Face");
        emojiDictionary.put("🐱", "Cat Face");
        emojiDictionary.put("🐵", "Monkey Face");
        emojiDictionary.put("🦄", "Unicorn");
    }

    private void showRandomEmoji() {
        Random random = new Random();
        // nextInt(length) gives 0 to 19 for the twenty entries; for example, index 4 picks "🤔",
        // which then shows as "🤔 - Thinking Face".
        String emoji = emojis[random.nextInt(emojis.length)];
        String emojiName = emojiDictionary.get(emoji);

        emojiDisplay.setText(emoji);

        new AlertDialog.Builder(this)
                .setTitle("Random Emoji")
                .setMessage(emoji + " - " + emojiName)
                .setPositiveButton("Copy", (dialog, which) -> copyToClipboard(emoji))
                .setNegativeButton("Share", (dialog, which) -> shareEmoji(emoji))
                .setNeutralButton("OK", null)
                .show();
    }

    private void copyToClipboard(String emoji) {
        ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("Emoji", emoji);
        clipboard.setPrimaryClip(clip);
    }

    private void shareEmoji(String emoji) {
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.putExtra(Intent.EXTRA_TEXT, "Here's a random emoji for you: " + emoji);
        sendIntent.setType("text/plain");

        // Wrapping the send intent in a chooser makes the system list the apps that accept plain
        // text on each share.
        Intent shareIntent = Intent.createChooser(sendIntent, "Share via");
        startActivity(shareIntent);
    }
}
