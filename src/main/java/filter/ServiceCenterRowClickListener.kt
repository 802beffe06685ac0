package filter

/**
 * The admission search form of SearchAdmissionsActivity: the date range (start and end date as
 * picked, solar "yyyy/MM/dd"), the payment mode, the status picked in the status list and the
 * admission type chosen with the type buttons (0..3).
 */
class ServiceCenterRowClickListener(
    @JvmField var dateRange: String = "",
    @JvmField var queuedRange: String = ""
) {
    @JvmField var paymentMode: Int = 0
    @JvmField var statusCode: Int = 0
    @JvmField var value: Int = 0
}
