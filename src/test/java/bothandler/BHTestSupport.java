/*
 * Starts the program once, waits until its main window is showing, and gives the tests helpers for
 * it. The helpers run test code on the Swing event thread, find named components, read the full
 * log, and write and read temporary files. gameIni builds a fixed 32-bot ini whose values repeat
 * with index % 4, and openGameIni loads it through the frame. The program lives in static fields,
 * so all test classes in one run share a single window and bot list.
 */
package bothandler;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JMenu;
import javax.swing.JTextArea;
import javax.swing.SwingUtilities;

/**
 * Starts the program once, the way main does, and helps the tests reach its windows.
 */
final class BHTestSupport {

    /**
     * Unlike Runnable, this may throw checked exceptions, so test bodies can call file methods
     * directly.
     */
    interface Action {
        void run() throws Exception;
    }

    /**
     * Synchronized with a null check, so the program is started only once even when several test
     * classes call this.
     */
    static synchronized void start() throws Exception {
        if (BotHandlerApp.bHFrame == null) {
            BotHandlerApp.main(new String[0]);
            // The window is polled every 50 ms for at most 60 seconds before the assertion fails.
            long end = System.currentTimeMillis() + 60000;
            while (BotHandlerApp.bHFrame == null || !BotHandlerApp.bHFrame.isShowing()) {
                assertTrue(System.currentTimeMillis() < end, "main window not shown");
                Thread.sleep(50);
            }
        }
        // Waiting for an empty task lets events already queued, such as start-up work, finish
        // before the tests run.
        SwingUtilities.invokeAndWait(() -> { });
    }

    /** Runs the action on the event thread and hands on what it throws. */
    static void onEdt(Action action) throws Exception {
        // One-element arrays carry the outcome out of the lambda, which can only capture
        // effectively final locals.
        Exception[] thrown = new Exception[1];
        Error[] error = new Error[1];
        SwingUtilities.invokeAndWait(() -> {
            try {
                action.run();
            } catch (Exception e) {
                thrown[0] = e;
            } catch (Error e) {
                error[0] = e;
            }
        });
        // Errors are rethrown first, so failed assertions reach JUnit as failures.
        if (error[0] != null) throw error[0];
        if (thrown[0] != null) throw thrown[0];
    }

    /** The component of that name below root, menus included. */
    @SuppressWarnings("unchecked")
    static <T extends Component> T find(Container root, String name) {
        // A JMenu keeps its items in its popup menu instead of its children, so getMenuComponents
        // is searched for menus.
        Component[] children = root instanceof JMenu ? ((JMenu) root).getMenuComponents() : root.getComponents();
        for (Component child : children) {
            // The search is depth-first and returns the first match, or null. A wrong target type
            // fails with ClassCastException where the result is assigned.
            if (name.equals(child.getName())) return (T) child;
            if (child instanceof Container) {
                T found = find((Container) child, name);
                if (found != null) return found;
            }
        }
        return null;
    }

    static <T extends Component> T frame(String name) {
        return find(BotHandlerApp.bHFrame.getRootPane(), name);
    }

    /** The whole log, what Clear has archived included. */
    static String log() {
        // completeLog holds what Clear has archived, and the text area holds what was logged since
        // then.
        return BHLog.completeLog + "\n" + ((JTextArea) find(BotHandlerApp.bHLog.getContentPane(), "jTextArea1")).getText();
    }

    static File write(String... lines) throws IOException {
        File file = File.createTempFile("bhtest", ".ini");
        file.deleteOnExit();
        Files.write(file.toPath(), List.of(lines));
        return file;
    }

    static List<String> read(File file) throws IOException {
        return Files.readAllLines(file.toPath());
    }

    /**
     * A game ini: a section before, the 32-bot section with garbage, and a section after. Bot 3
     * has empty skin and face, bot 4 is of the class whose skin the game picks.
     */
    static File gameIni() throws IOException {
        String[] classes = {"BotPack.TMale1", "BotPack.TMale2", "BotPack.TFemale1", "BotPack.TBoss"};
        String[] skins = {"CommandoSkins.cmdo", "SoldierSkins.sldr", "", ""};
        String[] faces = {"CommandoSkins.Gorn", "SoldierSkins.Rankin", "", ""};
        List<String> lines = new ArrayList<>(List.of("[Engine.GameInfo]", "bLowGore=False", "", "[Botpack.ChallengeBotInfo]"));
        // Values cycle with i % 4. Every fourth bot starting at index 2 or 3 gets an empty skin
        // and face.
        for (int i = 0; i < 32; i++) lines.add("BotFaces[" + i + "]=" + faces[i % 4]);
        // NotAKey is the garbage line inside the bot section.
        lines.addAll(List.of("bAdjustSkill=True", "bRandomOrder=False", "Difficulty=5", "NotAKey=1"));
        for (int i = 0; i < 32; i++) lines.add("BotNames[" + i + "]=Name" + i);
        for (int i = 0; i < 32; i++) lines.add("BotTeams[" + i + "]=" + (i % 4));
        for (int i = 0; i < 32; i++) lines.add("BotClasses[" + i + "]=" + classes[i % 4]);
        for (int i = 0; i < 32; i++) lines.add("BotSkins[" + i + "]=" + skins[i % 4]);
        for (int i = 0; i < 32; i++) lines.add("VoiceType[" + i + "]=BotPack.VoiceMaleTwo");
        for (String key : new String[] {"BotSkills", "BotAccuracy", "CombatStyle", "Alertness", "Camping", "StrafingAbility"})
            for (int i = 0; i < 32; i++) lines.add(key + "[" + i + "]=0.500000");
        for (int i = 0; i < 32; i++) lines.add("FavoriteWeapon[" + i + "]=Botpack.ShockRifle");
        for (int i = 0; i < 32; i++) lines.add("BotJumpy[" + i + "]=0");
        // A section after the bot section closes the file.
        lines.addAll(List.of("", "[Botpack.UTServerAdmin]", "AdminPassword=secret"));
        return write(lines.toArray(new String[0]));
    }

    /** Opens the game ini through the frame, as the Open item does. */
    static void openGameIni() throws Exception {
        File ini = gameIni();
        onEdt(() -> BotHandlerApp.bHFrame.openFile(ini));
    }
}
