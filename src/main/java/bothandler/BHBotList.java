/*
 * Holds the bot roster that is loaded from and written to the ini file's
 * [Botpack.ChallengeBotInfo] section. Each setting is a parallel string array indexed by bot slot,
 * so slot i of every array describes the same bot, plus three single settings for the whole
 * roster.
 */
package bothandler;

/*
 * This is the class that will define our bots
 */
public class BHBotList {
	
	/**
	 * Each value is kept as the text after '=' in the ini line; BHFileSaver writes slots 0 to 31,
	 * so each array needs at least 32 entries.
	 */
	String[] bFaces = new String[32];
	String[] bNames = new String[32];
	String[] bTeams = new String[32];
	String[] bClasses = new String[32];
	String[] bSkins = new String[32];
	String[] bVoiceType = new String[32];
	String[] bSkills = new String[32];
	String[] bAccuracy = new String[32];
	String[] bCombatStyle = new String[32];
	String[] bAlertness = new String[32];
	String[] bCamping = new String[32];
	String[] bStrafingAbility = new String[32];
	String[] bFavoriteWeapon = new String[32];
	String[] bBotJumpy = new String[32];
	
	/**
	 * These defaults remain only until a loaded or exported file supplies its own lines.
	 */
	String bAdjustSkill = "False";
	String bRandomOrder = "True";
	String Difficulty = "2";
	
	public BHBotList () {
		
	}
	
	/**
	 * Replaces every per-bot array with one of the given length; the three roster settings keep
	 * their defaults.
	 */
	public BHBotList (int size) {
		bFaces = new String[size];
		bNames = new String[size];
		bTeams = new String[size];
		bClasses = new String[size];
		bSkins = new String[size];
		bVoiceType = new String[size];
		bSkills = new String[size];
		bAccuracy = new String[size];
		bCombatStyle = new String[size];
		bAlertness = new String[size];
		bCamping = new String[size];
		bStrafingAbility = new String[size];
		bFavoriteWeapon = new String[size];
		bBotJumpy = new String[size];
	}
}
