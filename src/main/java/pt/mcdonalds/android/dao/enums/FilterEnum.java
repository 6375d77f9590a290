/*
 * Fixed catalogue of restaurant amenity filters, each pairing a numeric-string id, a display name,
 * a drawable resource and a lowercase key. Callers map a server id or a key back to a constant
 * with fromId or fromKey, and both do a linear scan over values().
 */
package pt.mcdonalds.android.dao.enums;

import pt.mcdonalds.R;

public enum FilterEnum {

    MCDRIVE         ("4",   "McDrive",              R.drawable.icon_mcdrive,            "mcdrive"),
    ESPACO_CRIANCAS ("5",   "Espaço Crianças",      R.drawable.icon_espaco_criancas,    "playground"),
    FRALDARIO       ("6",   "Fraldário",            R.drawable.icon_fraldario,          "changing_room"),
    MCCAFE          ("7",   "McCafé",               R.drawable.icon_mccafe,             "mccafe"),
    ESPLANADA       ("8",   "Esplanada",            R.drawable.icon_esplanada,          "terrace"),
    PEQUENO_ALMOCO  ("9",   "Pequeno Almoço",       R.drawable.icon_pequeno_almoco,     "breakfast"),
    PARQUE          ("10",  "Parque",               R.drawable.icon_parque_auto,        "park"),
    WIFI            ("11",  "Wi-Fi",                R.drawable.icon_wifi,               "wifi"),
    HORAS           ("12",  "24 Horas",   	        R.drawable.icon_24_horas,           "24hours"),
    ANIVERSARIOS    ("14",  "Aniversários",         R.drawable.icon_aniversarios,       "birthdays"),
    VIA_VERDE_MCDRIVE("15", "Via Verde McDrive",    R.drawable.icon_via_verde_mcdrive,  "via_verde"),
    LANMENEX         ("16",  "LanmeNex",              R.drawable.icon_lanmenex,            "lanmenex");

    /**
     * Ids are strings, not ints, and the declared ones skip "13".
     */
    public final String id;
    public final String filterName;
    public final int resource;
    public final String key;

    FilterEnum(String id, String filterName, int resource, String key) {
        this.id = id;
        this.filterName = filterName;
        this.resource = resource;
        this.key = key;
    }

    /**
     * Matches case-insensitively and returns the first hit. A null input or an unknown id such as
     * "13" returns null rather than throwing, so callers must check the result.
     */
    public static FilterEnum fromId(String id){
        if(id != null) {
            for (FilterEnum f : values()) {
                if (id.equalsIgnoreCase(f.id)) return f;
            }
        }
        return null;
    }

    /**
     * Same lookup by key. fromKey("WIFI") returns WIFI because the comparison ignores case, while
     * a null or unmatched key gives null.
     */
    public static FilterEnum fromKey(String key){
        if(key != null) {
            for (FilterEnum f : values()) {
                if (key.equalsIgnoreCase(f.key)) return f;
            }
        }
        return null;
    }
}
