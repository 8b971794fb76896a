/*
 * Stand-in backend (see StubServer): the endpoints of the Chat area.
 */
package stubserver;

public class ChatApi {

    final StubServer server;

    ChatApi(StubServer server) {
        this.server = server;
    }
}
