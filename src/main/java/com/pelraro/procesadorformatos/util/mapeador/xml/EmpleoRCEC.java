/*
 * Holds one employment record in the RCEC shape, with the same fifteen XStream-mapped children as
 * Empleo under the same Empleo element name, plus FechaVerificacionEmpleo, and the class is
 * Serializable. preparaObjeto clears whitespace-only fields to null. Unlike Empleo there is no
 * emptiness check, so callers decide what a record with every field null means. EmpleosRCEC keeps
 * a list of these and runs preparaObjeto on each element. Getters and setters pass the
 * StringBuffer references directly, so a caller editing a returned buffer edits this record.
 */
package com.pelraro.procesadorformatos.util.mapeador.xml;

import com.thoughtworks.xstream.annotations.XStreamAlias;

import java.io.Serializable;

/**
 * Shares the Empleo element name with Empleo, so documents for the two shapes look alike apart
 * from the extra FechaVerificacionEmpleo child.
 */
@XStreamAlias(value = "Empleo")
public class EmpleoRCEC implements Serializable {
	/**
	 * This is a fixed serial version for Java serialization. Because it stays the same when
	 * compatible field changes are made, older serialized forms still load, and fields they lack
	 * come back null.
	 */
	private static final long serialVersionUID = 1L;

	@XStreamAlias(value = "NombreEmpresa")
	private StringBuffer NombreEmpresa;

	@XStreamAlias(value = "Direccion")
	private StringBuffer Direccion;

	@XStreamAlias(value = "ColoniaPoblacion")
	private StringBuffer ColoniaPoblacion;

	@XStreamAlias(value = "DelegacionMunicipio")
	private StringBuffer DelegacionMunicipio;

	@XStreamAlias(value = "Ciudad")
	private StringBuffer Ciudad;

	@XStreamAlias(value = "Estado")
	private StringBuffer Estado;

	@XStreamAlias(value = "CP")
	private StringBuffer CP;

	@XStreamAlias(value = "NumeroTelefono")
	private StringBuffer NumeroTelefono;

	@XStreamAlias(value = "Extension")
	private StringBuffer Extension;

	@XStreamAlias(value = "Fax")
	private StringBuffer Fax;

	@XStreamAlias(value = "Puesto")
	private StringBuffer Puesto;

	@XStreamAlias(value = "FechaContratacion")
	private StringBuffer FechaContratacion;

	@XStreamAlias(value = "ClaveMoneda")
	private StringBuffer ClaveMoneda;

	@XStreamAlias(value = "SalarioMensual")
	private StringBuffer SalarioMensual;

	@XStreamAlias(value = "FechaUltimoDiaEmpleo")
	private StringBuffer FechaUltimoDiaEmpleo;

	/**
	 * This is the one field that Empleo lacks, and preparaObjeto checks it like the rest.
	 */
	@XStreamAlias(value = "FechaVerificacionEmpleo")
	private StringBuffer FechaVerificacionEmpleo;

	/**
	 * Checks all sixteen fields in declaration order and replaces a buffer with null when its
	 * trimmed text is empty. A buffer of two tabs becomes null, while a buffer of "12" stays.
	 * Buffer contents are never trimmed in place, so spaces around real text are kept. The first
	 * test of each condition skips null fields, and repeated calls have no further effect.
	 */
	public void preparaObjeto() {
		if (NombreEmpresa != null && NombreEmpresa.toString().trim().length() == 0) {
			NombreEmpresa = null;
		}
		if (Direccion != null && Direccion.toString().trim().length() == 0) {
			Direccion = null;
		}
		if (ColoniaPoblacion != null && ColoniaPoblacion.toString().trim().length() == 0) {
			ColoniaPoblacion = null;
		}
		if (DelegacionMunicipio != null && DelegacionMunicipio.toString().trim().length() == 0) {
			DelegacionMunicipio = null;
		}
		if (Ciudad != null && Ciudad.toString().trim().length() == 0) {
			Ciudad = null;
		}
		if (Estado != null && Estado.toString().trim().length() == 0) {
			Estado = null;
		}
		if (CP != null && CP.toString().trim().length() == 0) {
			CP = null;
		}
		if (NumeroTelefono != null && NumeroTelefono.toString().trim().length() == 0) {
			NumeroTelefono = null;
		}
		if (Extension != null && Extension.toString().trim().length() == 0) {
			Extension = null;
		}
		if (Fax != null && Fax.toString().trim().length() == 0) {
			Fax = null;
		}
		if (Puesto != null && Puesto.toString().trim().length() == 0) {
			Puesto = null;
		}
		if (FechaContratacion != null && FechaContratacion.toString().trim().length() == 0) {
			FechaContratacion = null;
		}
		if (ClaveMoneda != null && ClaveMoneda.toString().trim().length() == 0) {
			ClaveMoneda = null;
		}
		if (SalarioMensual != null && SalarioMensual.toString().trim().length() == 0) {
			SalarioMensual = null;
		}
		if (FechaUltimoDiaEmpleo != null && FechaUltimoDiaEmpleo.toString().trim().length() == 0) {
			FechaUltimoDiaEmpleo = null;
		}
		if (FechaVerificacionEmpleo != null && FechaVerificacionEmpleo.toString().trim().length() == 0) {
			FechaVerificacionEmpleo = null;
		}
	}

	/**
	 * Returns the live buffer, not a copy, as every getter here does. A null result means the
	 * field was never set or was cleared by preparaObjeto.
	 */
	public StringBuffer getNombreEmpresa() {
		return NombreEmpresa;
	}

	/**
	 * Stores the reference unchanged, and null is allowed. Blank text set here is cleared only by
	 * a later preparaObjeto call.
	 */
	public void setNombreEmpresa(StringBuffer nombreEmpresa) {
		NombreEmpresa = nombreEmpresa;
	}

	public StringBuffer getDireccion() {
		return Direccion;
	}

	public void setDireccion(StringBuffer direccion) {
		Direccion = direccion;
	}

	public StringBuffer getColoniaPoblacion() {
		return ColoniaPoblacion;
	}

	public void setColoniaPoblacion(StringBuffer coloniaPoblacion) {
		ColoniaPoblacion = coloniaPoblacion;
	}

	public StringBuffer getDelegacionMunicipio() {
		return DelegacionMunicipio;
	}

	public void setDelegacionMunicipio(StringBuffer delegacionMunicipio) {
		DelegacionMunicipio = delegacionMunicipio;
	}

	public StringBuffer getCiudad() {
		return Ciudad;
	}

	public void setCiudad(StringBuffer ciudad) {
		Ciudad = ciudad;
	}

	public StringBuffer getEstado() {
		return Estado;
	}

	public void setEstado(StringBuffer estado) {
		Estado = estado;
	}

	public StringBuffer getCP() {
		return CP;
	}

	public void setCP(StringBuffer cP) {
		CP = cP;
	}

	public StringBuffer getNumeroTelefono() {
		return NumeroTelefono;
	}

	public void setNumeroTelefono(StringBuffer numeroTelefono) {
		NumeroTelefono = numeroTelefono;
	}

	public StringBuffer getExtension() {
		return Extension;
	}

	public void setExtension(StringBuffer extension) {
		Extension = extension;
	}

	public StringBuffer getFax() {
		return Fax;
	}

	public void setFax(StringBuffer fax) {
		Fax = fax;
	}

	public StringBuffer getPuesto() {
		return Puesto;
	}

	public void setPuesto(StringBuffer puesto) {
		Puesto = puesto;
	}

	public StringBuffer getFechaContratacion() {
		return FechaContratacion;
	}

	public void setFechaContratacion(StringBuffer fechaContratacion) {
		FechaContratacion = fechaContratacion;
	}

	public StringBuffer getClaveMoneda() {
		return ClaveMoneda;
	}

	public void setClaveMoneda(StringBuffer claveMoneda) {
		ClaveMoneda = claveMoneda;
	}

	public StringBuffer getSalarioMensual() {
		return SalarioMensual;
	}

	public void setSalarioMensual(StringBuffer salarioMensual) {
		SalarioMensual = salarioMensual;
	}

	public StringBuffer getFechaUltimoDiaEmpleo() {
		return FechaUltimoDiaEmpleo;
	}

	public void setFechaUltimoDiaEmpleo(StringBuffer fechaUltimoDiaEmpleo) {
		FechaUltimoDiaEmpleo = fechaUltimoDiaEmpleo;
	}

	public StringBuffer getFechaVerificacionEmpleo() {
		return FechaVerificacionEmpleo;
	}

	/**
	 * Like the other setters, this accepts null and does not apply the blank check.
	 */
	public void setFechaVerificacionEmpleo(StringBuffer fechaVerificacionEmpleo) {
		FechaVerificacionEmpleo = fechaVerificacionEmpleo;
	}

}
