package b.learning.course;

import com.telrovio.learningcoursedominos.Model.BrandCountry.Country;

import java.util.List;

/**
 * Reports the tile chosen in the brand grid (BrandAdapter) or the country grid (CountryAdapter).
 * The Boolean tells that the tile is now selected.
 */
public interface SelectionListener {

    void onCountrySelected(Boolean selected, String country, String image, String loginType);

    void onBrandSelected(Boolean selected, String id, String image, List<Country> countries);
}
