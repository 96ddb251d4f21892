package app.network;

import g.a0;
import g.f0;
import g.k0.f.f_2;
import g.u;

public final class HeaderInterceptor implements u {

    @Override
    public f0 a(u.a_2 chain) {
        f_2 realChain = (f_2) chain;
        a0 oldRequest = realChain.f;
        a0.a_2 request = new a0.a_2(oldRequest);


        request.c_4.a("Accept", "application/json");
        request.c_4.a("Content-Type", "application/json");
        return realChain.b(request.a(), realChain.b, realChain.c_4, realChain.d);
    }

}
