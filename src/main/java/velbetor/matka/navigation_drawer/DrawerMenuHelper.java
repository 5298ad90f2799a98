/*
 * Holds one drawer entry's icon resource, name and optional index, with MenuIndex giving fixed
 * integer codes for menu actions.
 */
package velbetor.matka.navigation_drawer;

public class  DrawerMenuHelper {

    public int icon;
    public String name;
    public int index;
    /**
     * index stays 0 here, the same value as MenuIndex.HOME.
     */
    public DrawerMenuHelper(int icon, String name) {
        super();
        this.icon = icon;
        this.name = name;
    }

    public DrawerMenuHelper(int icon, int index, String name) {
        super();
        this.icon = icon;
        this.index = index;
        this.name = name;
    }

    public interface MenuIndex {
        int HOME = 0;
        int WALLET = 1;
        int SHARE = 2;
        int RATE = 3;
        int LOGOUT = 4;
        int BUY_NOW = 5;
        int ACCOUNT_DETAIL = 6;
    }



}
