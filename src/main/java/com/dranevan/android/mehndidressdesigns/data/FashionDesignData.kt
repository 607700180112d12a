/*
 * Supplies the fashion-design taxonomy from a JSON string built into the class: the list of types,
 * the clothing subset, and each type's category and subcategory lists. Gson parses the string into
 * FashionDesign. The type lists are built once, when an instance is created. The two lookup
 * methods parse the string again on each call. Every list keeps the JSON order.
 */
package com.dranevan.android.mehndidressdesigns.data

import com.google.gson.Gson
import com.dranevan.android.mehndidressdesigns.model.FashionDesign
import kotlin.Pair

class FashionDesignData
{
    // There are ten entries, and each pairs a type with its cat and subcat lists; in every list
    // here, the first item is "All".
    val JSON_DATA = "{\"success\":\"1\",\"fashiondesign\":[{\"type\":\"Mehandi\",\"cat\":[\"All\",\"Indian\",\"Arabic\",\"Glitter\",\"Tattoo\",\"Circular\",\"Hathphool\",\"Pakistani\",\"Festival\",\"Jain\",\"Paisley\",\"Rajasthani\",\"Flower & Leaves\",\"Lines & Pattern\",\"Bridal\",\"Jewellery\",\"Fingers\"],\"subcat\":[\"All\",\"Arm\",\"back\",\"Foot\",\"Hand\",\"neck\",\"Shoulder\"]},{\"type\":\"Hair Style\",\"cat\":[\"All\",\"Wedding\",\"Boho\",\"Curly\",\"Bun\",\"Ponytail\"],\"subcat\":[\"All\",\"Braided\",\"Half up half down\",\"Long hair\",\"Low\",\"Medium length hair\",\"Messy\",\"Short hair\",\"Top knot\",\"Updo\"]},{\"type\":\"Rangoli\",\"cat\":[\"All\",\"Flower\",\"Mandala\",\"Free hand\",\"Kundan\",\"Festivals\",\"With dots\",\"Border\",\"Kolam\"],\"subcat\":[\"All\",\"Big\",\"Corner\",\"Door\",\"Floor\",\"Round\",\"Small\",\"Square\"]},{\"type\":\"Tattoo\",\"cat\":[\"All\",\"Couple\",\"Dream\",\"Music\",\"Names\",\"Oberschenkel\",\"Quotes\",\"Temporary\",\"Mandala\",\"Dragon\",\"For men\",\"For women\",\"Sternum\",\"cat\"],\"subcat\":[\"All\",\"Arm\",\"Back\",\"Chest\",\"Collarbone\",\"Ear\",\"Finger\",\"Hand\",\"Legs\",\"Neck\",\"Shoulder\",\"Thigh\",\"underboob\",\"Wrist\"]},{\"type\":\"Nail Art\",\"cat\":[\"All\",\"Vintage\",\"Trendy\",\"Glitter\",\"Classic\",\"Christmas\",\"Acrylic\",\"Wedding\",\"Disney\",\"Floral\",\"Matte\",\"Marble\",\"Valentine day\",\"Feather\"],\"subcat\":[\"All\",\"Foot\",\"Hand\"]},{\"type\":\"Eye Makeup\",\"cat\":[\"All\",\"Natural\",\"Hooded\",\"Smokey\",\"Colorful\",\"Catty\",\"Palette\",\"With glasses\"],\"subcat\":[\"All\",\"Ball\",\"Blue\",\"Brown\",\"Cut crease\",\"Eye shadow\",\"Fashionable\",\"Green\",\"Halo\",\"Lavender\",\"Peach\",\"Romantic\",\"Silver\",\"Simple\"]},{\"type\":\"Lehenga designs\",\"cat\":[\"All\",\"Bridal\",\"Modern\",\"Mirror work\",\"Embroidery\",\"Rajasthani\"],\"subcat\":[\"All\",\"Beige flowery\",\"Black\",\"Blue\",\"Coral pink\",\"Gold\",\"green\",\"Magneta \",\"Multicolor\",\"Pink\",\"Red\",\"Sequin work\",\"silver\",\"Skirt\",\"Velvet\",\"Zardozi work\",\"Zari work\"]},{\"type\":\"Sherwani designs\",\"cat\":[\"All\",\"Wedding\",\"Indo western\",\"Jodhpuri\",\"Nawabi\",\"Embroidery\",\"Manyavar\",\"Pathani suit\"],\"subcat\":[\"All\",\"Black\",\"Dark\",\"Dhoti\",\"Light\",\"Off white\"]},{\"type\":\"Salwar-suit\",\"cat\":[\"All\",\"Straight Cut\",\"Patiala\",\"Indo western\",\"Mirror work\",\"Churidar\",\"Neckline\",\"Anarkali\",\"floral print\",\"pants & palazzo\",\"gown\",\"Indian\"],\"subcat\":[\"All\",\"3/4 sleeves\",\"Back\",\"Cut Sleeves\",\"Front\",\"Full Sleeves\",\"Half Sleeves\",\"Off shoulder\"]},{\"type\":\"Suits design\",\"cat\":[\"All\",\"Wedding\",\"Jodhpuri\",\"Tuxedos\",\"Armani\",\"Sebastian\",\"Standing collar\",\"Blazer\"],\"subcat\":[\"All\",\"Black\",\"Dark\",\"Light\",\"Linen\",\"Tan\",\"Tweed\",\"Zoot\"]}]}"

    // Each Pair holds the type name twice, for example ("Rangoli", "Rangoli"); the !! throws if
    // the JSON has no fashiondesign array.
    val LIST_OF_FASHION_TYPE = Gson().fromJson(JSON_DATA, FashionDesign::class.java).fashiondesign!!.map {
        Pair(it.type, it.type)
    }
    // The indices follow the JSON order, so entries 6 to 9 are the four clothing types. If entries
    // in JSON_DATA are reordered or removed, these picks change or throw
    // IndexOutOfBoundsException.
    val LIST_OF_FASHION_TYPE_MEHNDI_DRESS = listOf(
        LIST_OF_FASHION_TYPE[6], // Lehenga designs
        LIST_OF_FASHION_TYPE[7], // Sherwani designs
        LIST_OF_FASHION_TYPE[8], // Salwar-suit
        LIST_OF_FASHION_TYPE[9], // Suits design
    )

    // Returns the cat list of the first type that matches exactly, and the match is
    // case-sensitive. An unknown type makes first() throw NoSuchElementException. A missing cat
    // list gives an empty list.
    fun GET_LIST_OF_CATEGORY_FROM_FASHION_TYPE(fashionType: String): List<String>
    {
        return Gson().fromJson(JSON_DATA, FashionDesign::class.java).fashiondesign!!.filter { it.type == fashionType }.first().cat ?: listOf()
    }

    // Works like the category lookup but returns subcat; for example, "Nail Art" gives All, Foot,
    // Hand.
    fun GET_LIST_OF_SUB_CATEGORY_FROM_FASHION_TYPE(fashionType: String): List<String>
    {
        return Gson().fromJson(JSON_DATA, FashionDesign::class.java).fashiondesign!!.filter { it.type == fashionType }.first().subcat ?: listOf()
    }
}
