/*
 * RUN's time is 10 × 60,000 = 600,000 ms. There are six constants, as many as the tabs
 * AppStartTest counts.
 */
package core

/** [time]: the exercise's length in ms; [desc]: its display name. */
enum class SportType(val time: Long, val desc: String) {
    RUN(10 * 60_000L, "Run"),
    SWIM(10 * 60_000L, "Swim"),
    PUSH_UPS(2 * 60_000L, "Push-ups"),
    SQUAT(2 * 60_000L, "Squat"),
    SIT_UPS(2 * 60_000L, "Sit-ups"),
    PULL_UP(60_000L, "Pull-up")
}
