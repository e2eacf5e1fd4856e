package backend;

/** Part of the backend replacement: the route classes of each area of the app, registered at start. */
class Areas {
    static void register(Backend b) {
        Home.register(b);
    }
}
