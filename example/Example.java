/*
 * Loads the GeoIP database args[0] and the ACL config args[1], then, for each host from args[3]
 * on, prints its permit result for ID args[2] and its country.
 */
import com.briralin.geolocate.IPInfoService;
import com.briralin.lac.LACTools;

public class Example {
    public static void main(String[] args) throws Exception {
        LACTools.loadGeoDB(args[0]);
        LACTools.loaderCfg(args[1], 1000);
        System.out.println("ACL enabled: " + LACTools.isACLEnable());
        for (int i = 3; i < args.length; i++) {
            System.out.println(args[i] + " permit: " + LACTools.isHostPermit(args[2], args[i], "")
                    + " country: " + IPInfoService.getIPInfoData(args[i]).getCountry());
        }
    }
}
