/*
 * Collects <Cuenta> elements as a flat list with no wrapper tag. The constructor starts it empty,
 * and the getter returns the live list, so callers add accounts through it.
 */
package com.pelraro.procesadorformatos.util.mapeador.xml.bc;

import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamImplicit;

import java.util.ArrayList;
import java.util.List;

@XStreamAlias("Cuentas")
public class CuentasBC {
	@XStreamImplicit(itemFieldName = "Cuenta")
	private List<CuentaBC> Cuenta;

	public CuentasBC() {
		this.Cuenta = new ArrayList<CuentaBC>();
	}

	public List<CuentaBC> getCuenta() {
		return Cuenta;
	}

	public void setCuenta(List<CuentaBC> cuenta) {
		Cuenta = cuenta;
	}
}
