package limits

// Lower bounds for configured values: a value under its floor reads as the floor.
fun atLeast(min: Int, value: Int): Int = if (value < min) min else value

fun atLeastDouble(min: Double, value: Double): Double = if (value < min) min else value
