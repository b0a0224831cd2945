package app.util2

/**
 * An amount as shown in the lottery bars: "1000.00" gives "1000", "12.50" gives "12.5".
 */
fun formatAmount(amount: String?): String = amount.trimDecimalSuffix()
