/*
 * Holds the EmpleoRCEC records under an Empleos element, which XStream writes as repeated Empleo
 * children with no wrapping list element. preparaObjetos runs preparaObjeto on each record in
 * index order and swaps a null list for an empty one.
 */
package com.pelraro.procesadorformatos.util.mapeador.xml;

import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamImplicit;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@XStreamAlias(value = "Empleos")
public class EmpleosRCEC implements Serializable {
	private static final long serialVersionUID = 1L;

	@XStreamImplicit(itemFieldName = "Empleo")
	private List<EmpleoRCEC> Empleo;

	public EmpleosRCEC() {
		super();
		Empleo = new ArrayList<>();
	}

	public void preparaObjetos() {
		if (this.Empleo != null) {
			for (int index = 0; index < this.Empleo.size(); index++) {
				EmpleoRCEC aux = this.Empleo.get(index);
				aux.preparaObjeto();
				this.Empleo.set(index, aux);
			}
		} else {
			// A null list, as left by setEmpleo(null), becomes empty here, so getEmpleo does not
			// return null after this call.
			this.Empleo = new ArrayList<>();
		}
	}

	public List<EmpleoRCEC> getEmpleo() {
		return Empleo;
	}

	public void setEmpleo(List<EmpleoRCEC> empleo) {
		Empleo = empleo;
	}
}
