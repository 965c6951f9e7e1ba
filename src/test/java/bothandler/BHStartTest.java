/*
 * Tests the program's start and its side windows. At start the shipped settings are imported,
 * which fills the combos and logs counts of what was stored. initCombos refuses to run while
 * BHState marks the settings as not imported. BHSettingsImporter is run directly on hand-written
 * files to check garbage logging, entry trimming, the skin limit and a missing file. The log
 * window's Clear, Restore and export, and the About dialog, are reached through their menu items
 * on the shared frame.
 */
package bothandler;

import static bothandler.BHTestSupport.*;
import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JMenuItem;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class BHStartTest {

    @BeforeAll
    static void startProgram() throws Exception {
        start();
    }

    @Test
    void startFillsTheCombosFromTheShippedSettings() throws Exception {
        onEdt(() -> {
            assertTrue(BHState.bSettingsImported);
            JComboBox classes = frame("cmbClasses");
            // The five items are RANDOM plus the four stored class types logged below.
            assertEquals(5, classes.getItemCount());
            assertEquals("RANDOM", classes.getItemAt(0));
            assertEquals("Male Commando", classes.getItemAt(1));
            JComboBox voices = frame("botVoiceType");
            assertEquals("Default", voices.getItemAt(0));
            assertEquals("Male One", voices.getItemAt(1));
            JComboBox weapons = frame("botFavoriteWeapon");
            // The twelve items are None plus the eleven stored weapons.
            assertEquals(12, weapons.getItemCount());
            assertEquals("None", weapons.getItemAt(0));
        });
        // The log is cut where the frame is made visible, so only messages from start-up are
        // checked.
        String log = log().substring(0, log().indexOf("Making jFrame visible"));
        assertTrue(log.contains("Stored 5 skins"), log);
        assertTrue(log.contains("Stored 4 types"));
        assertTrue(log.contains("Stored 11 weapons"));
        assertTrue(log.contains("Stored 3 voice types"));
        assertFalse(log.contains("garbage"));
    }

    @Test
    void initCombosWithoutSettingsLogsAndKeepsTheLists() throws Exception {
        onEdt(() -> {
            BHCombos before = BotHandlerApp.bHFrame.combos;
            // The flag is cleared only for this call and set again in finally, because the other
            // tests rely on imported settings.
            BHState.bSettingsImported = false;
            try {
                BotHandlerApp.bHFrame.initCombos();
            } finally {
                BHState.bSettingsImported = true;
            }
            // The same combos object remains, so the refusal replaced nothing.
            assertSame(before, BotHandlerApp.bHFrame.combos);
            assertTrue(log().endsWith("Settings were not imported, the lists stay empty"));
        });
    }

    @Test
    void settingsGarbageIsLoggedAndListEntriesLoseTheirFirstCharacter() throws Exception {
        File settings = write("[BOT_LIST_VALUES]", "BotClass=A.B", "BotClassName=AB", "BotVoiceType=V",
                "BotSkin=A.S", "BotSkinName=S", "BotFaces", "\tA.F1", "\tA.F2", "EndBotFaces",
                "BotFaceNames", "\tF1", "\tF2", "EndBotFaceNames", "BotNickNames", "\tNick", "EndBotNickNames",
                "Rubbish", "[WEAPON_APPLICATION_VALUES]", "[VOICE_APPLICATION_VALUES]");
        onEdt(() -> {
            BHSettingsImporter importer = new BHSettingsImporter();
            assertTrue(importer.readSettings(settings));
            assertTrue(log().contains("Found settings garbage at line 17: Rubbish"));
            assertArrayEquals(new String[] {"A.F1", "A.F2"}, importer.skinz[0].botFaces);
            // The one class holds skin 0, and the empty weapon section yields no weapons.
            assertArrayEquals(new int[] {0}, importer.typez[0].indices);
            assertEquals(0, importer.weapz.length);
            assertFalse(importer.readSettings(new File(settings.getPath() + ".missing")));
        });
    }

    @Test
    void aRaisedMaxSkinsHoldsMoreSkinsThanTheDefault() throws Exception {
        // MaxSkins=130 raises the skin limit before the 130 skins below are read, each with empty
        // lists.
        List<String> lines = new ArrayList<>(List.of("[APPLICATION_VALUES]", "MaxSkins=130", "[BOT_LIST_VALUES]", "BotClass=A.B"));
        for (int i = 0; i < 130; i++)
            lines.addAll(List.of("BotSkin=A.S" + i, "BotFaces", "EndBotFaces", "BotFaceNames", "EndBotFaceNames", "BotNickNames", "EndBotNickNames"));
        File settings = write(lines.toArray(new String[0]));
        onEdt(() -> {
            try {
                BHSettingsImporter importer = new BHSettingsImporter();
                assertTrue(importer.readSettings(settings));
                assertEquals(130, importer.skinz.length);
                assertEquals(130, importer.typez[0].indices.length);
            } finally {
                // MAX_SKINZ is static and changed by reading that file, so it is set back to 128
                // for later importers in the same run.
                BHSettingsImporter.MAX_SKINZ = 128;
            }
        });
    }

    @Test
    void logWindowClearsRestoresAndExports() throws Exception {
        File exported = File.createTempFile("bhlog", ".txt");
        exported.deleteOnExit();
        onEdt(() -> {
            ((JMenuItem) frame("logMenuItem")).doClick();
            assertTrue(BotHandlerApp.bHLog.isShowing());
            BHLog.log("first line");
            JButton clear = find(BotHandlerApp.bHLog.getContentPane(), "jButton1");
            JButton restore = find(BotHandlerApp.bHLog.getContentPane(), "jButton3");
            // Clear moves the text into the archive and then logs "Log Cleared".
            clear.doClick();
            assertTrue(log().endsWith("\nLog Cleared"));
            clear.doClick();
            BHLog.log("second line");
            // The export includes the archived text, as the file check after the event-thread call
            // shows.
            assertTrue(BHLog.exportLog(exported));
            // Restore brings the archived lines back in order and logs "Log Restored".
            restore.doClick();
            assertTrue(log().contains("first line\nLog Cleared\nsecond line\nLog Restored"), log());
            restore.doClick();
            assertTrue(log().endsWith("second line\nLog Restored"));
        });
        String text = String.join("\n", read(exported));
        assertTrue(text.contains("first line\nLog Cleared\nsecond line"), text);
    }

    @Test
    void aboutShowsTheApplicationTitle() throws Exception {
        onEdt(() -> {
            ((JMenuItem) frame("aboutMenuItem")).doClick();
            assertTrue(BotHandlerApp.bHAbout.isShowing());
            JLabel title = find(BotHandlerApp.bHAbout.getContentPane(), "appTitleLabel");
            assertEquals("BotHandler", title.getText());
            ((JButton) find(BotHandlerApp.bHAbout.getContentPane(), "closeButton")).doClick();
            assertFalse(BotHandlerApp.bHAbout.isShowing());
        });
    }
}
