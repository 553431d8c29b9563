import com.torberex.raya.reloaded.R;

/** Reads a few resource ids as a caller of R does, and prints each name with its id. */
public class ResourceIds {
    public static void main(String[] args) {
        print("R.drawable._05ru", R.drawable._05ru);
        print("R.drawable.zyro", R.drawable.zyro);
        print("R.string.app_name", R.string.app_name);
        print("R.bool.enable_icon_request", R.bool.enable_icon_request);
    }

    private static void print(String name, int id) {
        System.out.printf("%s = 0x%08X%n", name, id);
    }
}
