package bothandler;

import java.util.Random;

class BHSettingsHandler {
	static int PASS_THRESHOLD = 32;
	static float COMPLEX_SKIN_FACTOR = 1f;
	final static String ALPHABET = "aeioubcdfghjklmnpqrstvwxyzAEIOUBCDFGHJKLMNPQRSTVWXYZ0123456789";
	boolean bInitialized = false;
	BHSkin[] skinz;
	BHWeapon[] weapz;
	BHType[] typez;
	BHVoice[] voicez;
	
	Random randomGenerator;
	String[] takenNames = new String[32];

	public BHSettingsHandler() {
		randomGenerator = new Random();
	}
	
	/**
	 * Must run before any getter, since the arrays are only filled here.
	 */
	public void updateSettings() {
		skinz = BotHandlerApp.bHLogic.skinz;
		weapz = BotHandlerApp.bHLogic.weapz;
		typez = BotHandlerApp.bHLogic.typez;
		voicez = BotHandlerApp.bHLogic.voicez;
		bInitialized = true;
	}
	
	public void updateRandom() {
		randomGenerator = new Random();
	}
	
	/**
	 * Copies the first 32 entries. bNames must have at least that many.
	 */
	public void updateTakenNames() {
		for ( int i = 0; i < takenNames.length; i++ ) {
			takenNames[i] = BotHandlerApp.bHLogic.bList.bNames[i];
		}
	}
	
	public String[] getFacesAndNames(String nick, int face, int skin, int type, int index, boolean bGenNicks, boolean bGenFaces) {
		String[] s = {"", "", "", ""};
		
		// Caps how many random picks are tried before settling on one.
		int iPassed = PASS_THRESHOLD;
		//actually get the names and faces:
		if( face == BHGenerator.RAND_INTEGER || nick.equals(BHGenerator.RAND_STRING) ) {
			//at least either face or nick is being chosen randomly
			while( iPassed > 0 ) {
				//attempts to find one that hasn't used the already chosen names:
				if( type == BHGenerator.RAND_INTEGER ) {
					skin = randomGenerator.nextInt( skinz.length );
				}
				else if( skin == BHGenerator.RAND_INTEGER ) {
					// Only reached when type is not RAND_INTEGER. Picks one of that type's skin indices.
					skin = typez[type].indices[randomGenerator.nextInt(typez[type].indices.length)];
				}
				
				if( bGenNicks ) {
					if( nick.equals(BHGenerator.RAND_STRING) ) {
						int ind = randomGenerator.nextInt( skinz[skin].botNickNames.length );
						s[0] = treatNames( skinz[skin].botNickNames[ind], index );

						if( nameAlreadyTaken(s[0]) ) {
							// When tries run out, execution falls through and a duplicate nick is
							// accepted.
							if( (--iPassed) > 0 ) {
								continue;
							}
						}
					} else {
						s[0] = treatNames( nick, index );
					}
				}
				if( bGenFaces ) {
					if( face == BHGenerator.RAND_INTEGER ) {
						int ind = randomGenerator.nextInt( skinz[skin].botFaces.length );
						s[1] = skinz[skin].botFaces[ind];
						s[2] = skinz[skin].botSkin;
						s[3] = skinz[skin].botClass;
					} else {
						s[1] = skinz[skin].botFaces[face];
						s[2] = skinz[skin].botSkin;
						s[3] = skinz[skin].botClass;
					}
				}
				// Chance of stopping grows with face count. With COMPLEX_SKIN_FACTOR 1, a skin
				// with 5 faces stops each try with probability 0.5, and 10 or more always stops.
				if( Math.random() / COMPLEX_SKIN_FACTOR < skinz[skin].botFaces.length / 10f ) {
					//eventually breaks the cycle:
					//skins with more faces end the search sooner
					iPassed = 0;
					continue;
				}
				iPassed--;
			}
		} else {
			//both nick and face are given
			s[0] = treatNames( nick, index );
			s[1] = skinz[skin].botFaces[face];
			s[2] = skinz[skin].botSkin;
			s[3] = skinz[skin].botClass;
		}
		
		// Records the slot's name, even "", so later calls avoid it. index must be below 32.
		takenNames[index] = s[0];

		return s;
	}
	
	public int getTeams( int team, float chance ) {
		int t;
		if( Math.random() < chance ) {
			//random team selection here:
			if( team == BHGenerator.RAND_INTEGER ) // 0 to 3
				t = randomGenerator.nextInt( 4 );
			else
				t = team;
		}
		else {
			// 255 appears to mean no team chosen, returned when the chance roll fails.
			t = 255;
		}
		return t;
	}
	
	public float getSpins( float limitUp, float limitDown, int divisor, float chance ) {
		// A divisor of 0 would divide by zero below.
		if( divisor == 0 ) divisor = 10; //to ensure a valid value is passed
		int up = (int)( limitUp * divisor );
		int down = (int)( limitDown * divisor );
		// Inverted limits collapse to 0.
		if( down > up ) {
			down = 0;
			up = 0;
		}
		float f;
		if( Math.random() < chance ) {
			// The result lies in [down, up) in steps of 1/divisor. With limits 1.5 and 0.5 and
			// divisor 10, it is 0.5..1.4. Equal limits always give down/divisor.
			f = (float)( down + Math.floor(Math.random() * ( up - down )) ) / divisor;
		} else {
			f = 0;
		}
		return f;
	}
	
	public String getFavoriteWeapon(String weapon, float chance) {
		if( Math.random() < chance ) {
			if( weapon.equals(BHGenerator.RAND_STRING))
				return weapz[randomGenerator.nextInt( weapz.length )].weapon;
			else
				return weapon;
		}
		// "" when the chance roll fails.
		return "";
	}
	
	public String getVoiceType(String voice, float chance) {
		if( Math.random() < chance ) {
			if( voice.equals(BHGenerator.RAND_STRING) ) {
				int randInd = randomGenerator.nextInt( voicez.length );
				return voicez[randInd].vVoiceClasses[
					randomGenerator.nextInt( voicez[randInd].vVoiceClasses.length )];
			} else {
				return voice;
			}
		}
		return "";
	}
	
	public boolean nameAlreadyTaken(String name) {
		for ( int i = 0; i < takenNames.length; i++ ) {
			// Every slot must be non-null, which updateTakenNames or cleanTakenNames ensure. A
			// null slot throws.
			if( takenNames[i].equals(name) ) {
				return true;
			}
		}
		return false;
	}

	public void cleanTakenNames(int index) {
		takenNames[index] = "";
	}
	
	public void cleanTakenNames(int[] indices) {
		for ( int i = 0; i < indices.length; i++) {
			takenNames[indices[i]] = "";
		}
	}
	
	public void cleanTakenNames(int from, int to) {
		for ( int i = from; i < to; i++) {
			takenNames[i] = "";
		}
	}

	public String treatNames(String name, int index){
		
		/*   
		%i		bot index (from 1 to buildbots number)
		%rN		random number below 10^N
		%RN		random number of N digits, zero-padded
		%bN		binary number of N digits
		%c(alphabet of characters to pick randomly)
		%a		character from defined group values:
				v	= vowels
				V	= vowels uppercase
				c	= consonants
				C	= consonants uppercase
				l	= letters
				L	= letters uppercase
				n	= numbers
				a	= letters of both cases
				r	= random (No symbols)
		%dN(text)	text removed with chance N/10 (nested)
		*/
		
		while( name.contains("%i") ) {
			name = name.replace("%i", Integer.toString(index + 1) );
		}
		
		String toR;
		int place;
		int toN;
		//complete random number
		while( name.contains("%r") ) {
			//take the right space
			place = name.indexOf("%r");
			// Every "%r", "%R" and "%b" field must be followed by exactly one digit. A missing or
			// non-digit character throws.
			toR = name.substring( place, place + 3 );
			toN = Integer.parseInt(name.substring( place + 2, place + 3));
			// "%r2" gives 0..99. "%r0" gives bound 1, so always 0.
			toN = (int)(Math.pow(10, toN));  //upper bound of the random number
			//finally name it
			
			name = name.replaceFirst( toR, Integer.toString( randomGenerator.nextInt(toN) ) );
		}
		//zero-padded random number
		String gR;
		while( name.contains("%R") ) {
			//take the right space
			place = name.indexOf("%R");
			toN = Integer.parseInt(name.substring( place + 2, place + 3));
			toR = name.substring( place, place + 3 );
			// "%R3" can give 7, padded below to "007".
			gR = Integer.toString( randomGenerator.nextInt( (int) (Math.pow(10, toN)) ) );
			if( gR.length() < toN )
				for ( int i = gR.length(); i < toN; i++ )
					gR = "0" + gR;
			name = name.replaceFirst( toR, gR );
		}
		
		//binary number of the given digits
		while( name.contains("%b") ) {
			//take the right space
			place = name.indexOf("%b");
			toN = Integer.parseInt(name.substring( place + 2, place + 3));
			toR = name.substring( place, place + 3 );
			gR = "";
			for ( int i = 0; i < toN; i++ ) {
				if( Math.random() < 0.5 )
					gR += "0";
				else
					gR += "1";
			}
			name = name.replaceFirst( toR, gR );
		}

		//random character (define the alphabet of characters to take value from)
		int endPlace, chIx;
		while( name.contains("%c(") ) {
			place = name.indexOf("%c(");
			// Searches from place, so a ')' earlier in the name is never taken. indexOf returns -1
			// when none follows, which the next line catches.
			endPlace = name.indexOf( ")", place );
			if( endPlace < place ) endPlace = place + 2;
                        toR = name.substring( place, endPlace + 1 );
                        // Empty "%c()" or an unclosed "%c(" becomes "ERROR", so the loop makes
                        // progress instead of spinning.
                        if( place + 3 >= endPlace ) {
                                name = noRegexReplaceFirst( name, toR, "ERROR" );
                                continue;
                        }
			// Picks a position strictly between "(" and ")". "%c(xyz)" yields x, y or z.
			chIx = place + 3 + randomGenerator.nextInt( endPlace - ( place + 3 ) );
			name = noRegexReplaceFirst( name, toR, name.substring( chIx, chIx + 1 ) );
		}
		
		String letter;
		int alpUp = 0, alpDn = 0, letterIndex;

		//random alphanumeric character
		while( name.contains("%a") ) {
                        place = name.indexOf("%a");

                        toR = name.substring( place, place + 3 );
                        letter = name.substring( place + 2, place + 3 );
                        if( letter.equals("v") ) {
                                //vowels
                                alpDn = 0;
                                alpUp = 5;
                        } else if( letter.equals("V") ) {
                                //vowels uppercase
                                alpDn = 26;
                                alpUp = 31;
                        } else if( letter.equals("c") ) {
                                //consonants
                                alpDn = 5;
                                alpUp = 26;
                        } else if( letter.equals("C") ) {
                                //consonants uppercase
                                alpDn = 31;
                                alpUp = 52;
                        } else if( letter.equals("l") ) {
                                //letters
                                alpDn = 0;
                                alpUp = 26;
                        } else if( letter.equals("L") ) {
                                //letters uppercase
                                alpDn = 26;
                                alpUp = 52;
                        } else if( letter.equals("n") ) {
                                //numbers
                                alpDn = 52;
                                alpUp = 62;
                        } else if( letter.equals("a") ) {
                                //letters of both cases
                                alpDn = 0;
                                alpUp = 52;
                        } else if( letter.equals("r") ) {
                                //alphanumeric
                                alpDn = 0;
                                alpUp = 62;
                        } else {
				//no definition
				name = noRegexReplaceFirst( name, toR, "ERROR" );
                                continue;
			}
                	// Index into ALPHABET, whose layout is 5 lowercase vowels, 21 lowercase
                	// consonants, the same uppercase, then 10 digits. This is what the alpDn/alpUp
                	// ranges rely on.
                	letterIndex = alpDn + randomGenerator.nextInt( alpUp - alpDn );
                        name = noRegexReplaceFirst( name, toR, ALPHABET.substring(
				letterIndex, 
				letterIndex + 1
			) );
		}

		//conditional text: %dN(text), nested fields are resolved by later passes
		while( name.contains("%d") ) {
			place = name.indexOf("%d");  //must recount places because things might be deleted
			
			//end: position of the matching ')'
			endPlace = place + 3 + countParenthesis( name.substring(place + 4) );
			if( endPlace < place ) endPlace = place + 2;
			
			toR = name.substring( place, endPlace + 1 );
                        if( place + 4 >= endPlace ) {
                                name = noRegexReplaceFirst( name, toR, "ERROR" );
                                continue;
                        }
			// N is one digit read as a probability of N/10, so "%d3(x)" drops x about 30% of the
			// time. A non-digit there throws NumberFormatException.
			if( Math.random() < Integer.parseInt(name.substring( place + 2, place + 3)) / 10f ) {
				//hide it, erasing the whole field
				name = noRegexReplaceFirst( name, toR, "" );
			} else
			
			name = noRegexReplaceFirst( name, toR, name.substring(place + 4, endPlace) );
		}
		
		// An empty result, for example after every "%d" field is dropped, would look like a free
		// slot in takenNames, which cleanTakenNames marks with "".
		if( name.equals("") ) {
			//never return an empty name
			name = " ";
		}
		
		return name;

	}
        
        /**
         * Literal replace, because the fields may hold regex metacharacters like "(" or ")". toR
         * must occur in dest, or substring throws.
         */
        private String noRegexReplaceFirst(String dest, String toR, String newS) {
                int startPoint;
                startPoint = dest.indexOf(toR);
                return dest.substring(0, startPoint) + newS + dest.substring(startPoint + toR.length());
        }
	
        /**
         * Depth starts at 1 for the already opened '('. Returns one past the index of the matching
         * ')', or 0 when it never closes. "a(b)c)" gives 6.
         */
        private int countParenthesis(String thing) {
            int place = 0;
            char[] lizt = thing.toCharArray();

            int c = 1;
            for ( int i = 0; i < lizt.length && c > 0; i++ ) {
                if( lizt[i] == '(' ) {
                    c++;
                } else if ( lizt[i] == ')' ) {
                    c--;
                }
                if( c == 0 ) {
                    place = i + 1;
                }   
            }

            return place;
        }

}
