/*
 * Pairs a message body with its author; the body-only constructor supplies a fixed author.
 */
package ag.app.android.view.Hotel.Dashboard.RoomKey

data class Message constructor(val author: String, val body: String) {
    constructor(body: String) : this("Lexi", body)
}
