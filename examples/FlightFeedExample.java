/*
 * Reads the feed file named by the first argument into one FlightDataFeedObject, stops with exit
 * status 1 if the parser returns null, then prints the rows kept by filter 1 and by filter 2 under
 * their headings, each row as eight fields joined by " | ".
 */
import java.io.FileInputStream;
import java.io.InputStream;

import gartaro.JSONObjects.FlightDataFeedObject;
import gartaro.OtherClasses.DataParsers;
import gartaro.OtherClasses.Misc;

/** Prints the domestic flights, then the international ones, of the feed file named by the first argument. */
public class FlightFeedExample {
	public static void main(final String[] args) throws Exception {
		final FlightDataFeedObject fdo;
		try (InputStream in = new FileInputStream(args[0])) {
			fdo = DataParsers.parseflightStream(in);
		}
		if (fdo == null) {
			System.err.println("Could not parse the flight feed " + args[0]);
			System.exit(1);
		}
		print("Domestic flights", Misc.filterdata(fdo, 1));
		print("International flights", Misc.filterdata(fdo, 2));
	}

	static void print(final String heading, final FlightDataFeedObject f) {
		System.out.println(heading);
		// The row count comes from FlightID, and the other arrays are read at the same index.
		for (int i = 0; i < f.FlightID.length; i++)
			System.out.println(String.join(" | ", f.Date[i], f.Scheduled[i], f.Estimated[i], f.FlightID[i],
					f.AirLineName[i], f.Route[i], f.Gate[i], f.Status[i]));
	}
}
