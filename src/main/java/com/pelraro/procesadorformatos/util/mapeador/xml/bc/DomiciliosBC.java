/*
 * Holds repeated <Domicilio> elements as a flat list with no per-item wrapper. The constructor
 * starts it empty, and getDomicilio returns the live list for callers to fill.
 */
package com.pelraro.procesadorformatos.util.mapeador.xml.bc;

import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamImplicit;

import java.util.ArrayList;
import java.util.List;

@XStreamAlias("Domicilios")
public class DomiciliosBC {
	@XStreamImplicit(itemFieldName = "Domicilio")
	private List<DomicilioBC> Domicilio;

	public DomiciliosBC() {
		this.Domicilio = new ArrayList<DomicilioBC>();
	}

	public List<DomicilioBC> getDomicilio() {
		return Domicilio;
	}

	public void setDomicilio(List<DomicilioBC> domicilio) {
		Domicilio = domicilio;
	}
}
