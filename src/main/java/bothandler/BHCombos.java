package bothandler;

/*
 * This is the class that will create the lists used to generate new Profiles
 */
public class BHCombos {
	
	String[] classList; //Like: "Warrior", "Skaarj Warrior",...
	String[] skinList; //Like: "Deathbringer", Nali Warrior",...
	String[] faceList; //Like: "Deathbringer01", Nali01",...
	String[] weaponList; //Like: "None", Minigun",...
	String[] voiceList; //Like: "Default", Male1",...
	String[] rClassList; //Like: "RANDOM", "TCrawler, "Nali Warrior",...
	String[] rSkinList; //Like: "RANDOM", "Deathbringer", Nali Warrior",...
	String[] rFaceList; //Like: "RANDOM", "Deathbringer01", Nali01",...
	String[] rWeaponList; //Like: "RANDOM", Minigun",...
	String[] rVoiceList; //Like: "RANDOM", Male1",...
	
	BHSkin[] skinz = BotHandlerApp.bHLogic.skinz;
	BHType[] typez = BotHandlerApp.bHLogic.typez;
	BHWeapon[] weapz = BotHandlerApp.bHLogic.weapz;
	BHVoice[] voicez = BotHandlerApp.bHLogic.voicez;

	public BHCombos () {
		String typeNamez[] = new String[typez.length];
		for (int i=0;i<typez.length;i++)
			typeNamez[i] = typez[i].tClassName;
		String weaponNamez[] = new String[weapz.length];
		for (int i=0;i<weapz.length;i++)
			weaponNamez[i] = weapz[i].weaponName;
		// Voice names from every voice entry are flattened here, into an array that holds them all.
		int vCount = 0;
		for (int i=0;i<voicez.length;i++)
			vCount += voicez[i].vVoiceNames.length;
		String voiceNamez[] = new String[vCount];
		int vCleanUp = vCount;
		int c = 0;
		for (int i=0;i<voicez.length;i++) {
			for (int k=0;k<voicez[i].vVoiceNames.length;k++) {
				voiceNamez[c] = voicez[i].vVoiceNames[k];
				c++;
			}
		}
		// The list is cut at the first null or empty name, so any names after a gap are dropped.
		for (int i=0;i<voiceNamez.length;i++) {
			if (voiceNamez[i] == null || voiceNamez[i].equals("")) {
				vCleanUp = i;
				break;
			}
		}
		String[] newVoice = new String [vCleanUp];
		for (int i=0;i<vCleanUp;i++)
			newVoice[i] = voiceNamez[i];
		voiceNamez = newVoice;
		
		classList = typeNamez;
		weaponList = prefixList(weaponNamez, "None");
		voiceList = prefixList(voiceNamez, "Default"); 
		rClassList = prefixList(typeNamez, "RANDOM");
		rWeaponList = prefixList(weaponNamez, "RANDOM");
		rVoiceList = prefixList(voiceNamez, "RANDOM"); 
	}
		
	/**
	 * Returns a copy one longer with prefix at index 0, so source index i appears at i+1; for
	 * example {"A","B"} with "None" gives {"None","A","B"}.
	 */
	public String[] prefixList (String[] source, String prefix) {
		String[] fin = new String[source.length+1];
		fin[0] = prefix;
		for (int i=1;i<fin.length;i++)
			fin[i] = source[i-1];
		return fin;
	}
	
	/**
	 * type indexes typez; each entry in its indices indexes skinz, giving that type's skin names
	 * in index order.
	 */
	public String[] forgeSkinList (int type) {
		String[] newArray = new String[typez[type].indices.length];
		for (int i = 0;i<typez[type].indices.length;i++)
			newArray[i] = skinz[typez[type].indices[i]].botSkinName;
		return newArray;
	}
	
	public void updateSkinList (int type) {
		skinList = forgeSkinList(type);
	}
	
	public void updateRSkinList (int type) {
		rSkinList = prefixList(forgeSkinList(type), "RANDOM");
	}
	
	/**
	 * Copies the face names of skinz[skin] so the caller gets its own array.
	 */
	public String[] forgeFaceList (int skin) {
		String[] newArray = new String[skinz[skin].botFaceNames.length];
		for (int i = 0;i<skinz[skin].botFaceNames.length;i++)
			newArray[i] = skinz[skin].botFaceNames[i];
		return newArray;
	}
	
	public void updateFaceList (int skin) {
		faceList = forgeFaceList(skin);
	}
	
	public void updateRFaceList (int skin) {
		rFaceList = prefixList(forgeFaceList(skin), "RANDOM");
	}
}
