package unnamed;

/**
 * The year of a release date as the portals give it ("2019", "2019-05-01", "01.05.2019"): the
 * first run of four digits, or null when there is none.
 */
public final class YearNormalizer {
    private YearNormalizer() {
    }

    public static String normalize(String releaseDate) {
        if (releaseDate == null) {
            return null;
        }
        int run = 0;
        for (int i = 0; i < releaseDate.length(); i++) {
            if (Character.isDigit(releaseDate.charAt(i))) {
                run++;
                if (run == 4 && (i + 1 == releaseDate.length() || !Character.isDigit(releaseDate.charAt(i + 1)))) {
                    return releaseDate.substring(i - 3, i + 1);
                }
            } else {
                run = 0;
            }
        }
        return null;
    }
}
