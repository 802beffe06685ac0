package types;

/**
 * Which list the online pick-list dialog (ProvinceDialog) loads and shows. The ordinal picks the
 * dialog's header and the server call (ActionRunnable.loadDialogList): 0 banks, 1-3 cities (with the
 * provinces / only cities with doctors / all), 4 expertises, 5 organizations, 6 sections, 7 service
 * centres, 8 service providers. Keep the order.
 */
public enum ListType {
    Bank,
    ProvinceCitiesAll,
    CitiesAllWithDr,
    CitiesAll,
    ExpertiseAll,
    Organization,
    Section,
    ServiceCenter,
    ServiceProvider
}
