/*
 * Stand-in for outside code: the household search result that vo/HouseHoldVO carries. No
 * registry serves the real class and no project code calls a member of it; it only has to be
 * serializable, as HouseHoldVO is.
 */
package com.innovativesystems.circulo.model;

import java.io.Serializable;

public class HSearchResult implements Serializable {

	private static final long serialVersionUID = 1L;
}
