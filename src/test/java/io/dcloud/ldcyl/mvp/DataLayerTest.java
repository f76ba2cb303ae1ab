/*
 * Drives the login and address-query presenters directly, with a proxy view that records their
 * callbacks, to check that a server refusal and a dead server both end in showError with a
 * non-empty message. The seed holds one user and no addresses. The query runs with no one logged
 * in, and the server is stopped before the login so that call fails in transport.
 */
package io.dcloud.ldcyl.mvp;

import static org.junit.Assert.assertTrue;

import com.taltelor.mvp.base.BaseView;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

import io.dcloud.ldcyl.AppTest;
import io.dcloud.ldcyl.mvp.login.LoginPresenter;
import io.dcloud.ldcyl.mvp.login.LoginView;
import io.dcloud.ldcyl.mvp.queryMyAddress.QueryMyAddressPresenter;
import io.dcloud.ldcyl.mvp.queryMyAddress.QueryMyAddressView;

/** The presenters and models as the screens call them, against the stand-in server. */
public class DataLayerTest extends AppTest {

    @Override
    protected String seed() {
        return "{\"users\":[{\"id\":1,\"mobile\":\"13800000000\",\"password\":\"123456\"}],\"addresses\":[]}";
    }

    /** A view of the given type that records each callback as "name:arg". */
    static class Recorder {
        /**
         * Keeps arrival order, so last() can pick the newest match.
         */
        final List<String> calls = new ArrayList<>();

        <V extends BaseView> V view(Class<V> type) {
            // The proxy implements only the given view interface and answers every call with null.
            // Methods whose names end in Loading are not recorded.
            return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, m, args) -> {
                if (!m.getName().endsWith("Loading")) {
                    // Only the first argument is kept: showError with message m becomes
                    // "showError:m", and a call with no arguments becomes "name:".
                    calls.add(m.getName() + ":" + (args == null ? "" : args[0]));
                }
                return null;
            }));
        }

        String last(String prefix) {
            // Awaits a first match; the reduce then keeps the later of each pair, which yields the
            // newest entry with that prefix.
            await(() -> calls.stream().anyMatch(c -> c.startsWith(prefix)));
            return calls.stream().filter(c -> c.startsWith(prefix)).reduce((a, b) -> b).get();
        }
    }

    @Test
    public void refusalsAndTransportFailuresReachShowError() {
        Recorder rec = new Recorder();
        // no user is logged in: the stand-in refuses with status 0 and a message
        QueryMyAddressPresenter query = new QueryMyAddressPresenter();
        query.attachView(rec.view(QueryMyAddressView.class));
        query.queryMyAddress();
        // Longer than the bare prefix means the message was not empty.
        assertTrue(rec.last("showError").length() > "showError:".length());
        assertTrue(rec.calls.stream().noneMatch(c -> c.startsWith("queryMyAddressSuccess")));

        // Clearing drops the query's showError, so last() below can only see the login's.
        rec.calls.clear();
        server.stop();
        LoginPresenter login = new LoginPresenter();
        login.attachView(rec.view(LoginView.class));
        login.login("13900000001", "secret1");
        // Waiting for loginFail first ties the showError check that follows to the finished login.
        rec.last("loginFail");
        assertTrue(rec.last("showError").length() > "showError:".length());
    }
}
