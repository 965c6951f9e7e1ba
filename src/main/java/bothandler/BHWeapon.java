/*
 * A plain holder of four strings, all null until assigned, with no logic.
 */
package bothandler;

/**
 * <p>
 * Stores the info about a particular weapon: the weapon class, the name of the
 * weapon displayed in the game, its range and its power.
 * </p>
 */
class BHWeapon {

    String weapon;
    String weaponName;
    String weaponRange;
    String weaponPower;
}
