package nl.fentavo.spider.api;

import g.e0;
import g.g0;

import i.z.l;
import i.z.u;

import java.util.HashMap;

/**
 * Interface of all server api calls
 */

public interface ApiService {

  /**
   * The url is passed as is, so it replaces the base url when it is absolute; the body is sent as
   * the raw request body.
   */
  @l
  i.b<g0> post(@u String url, @i.z.a e0 body);

  @l
  i.b<g0> postParams(@u String url, @i.z.a HashMap<String, String> body);
}
