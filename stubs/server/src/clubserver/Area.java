package clubserver;

/**
 * Part of the club server replacement (stubs/server). One area of the club server (start-up and
 * members, golf, bookings ...). ClubServer finds every public class in this package whose name ends
 * in "Api" and that implements Area, makes it with its no-argument constructor and lets it
 * register its routes, so a new area is one new file (plus, if it needs data, one data/*.json).
 */
public interface Area {

    void register(Router router);
}
