/*
 * Stand-in backend (see StubServer): the endpoints of the Talents area.
 */
package stubserver;

public class TalentsApi {

    final StubServer server;

    TalentsApi(StubServer server) {
        this.server = server;
    }
}
