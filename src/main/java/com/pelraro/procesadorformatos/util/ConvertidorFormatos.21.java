/*
 * Normalizes a SolicitudVO in place before later processing. Each text field that is present is
 * trimmed and cut to a fixed maximum length, and blank values are turned into null. Postal codes
 * of the wrong length are replaced, and date fields for which fechaDummy returns true are cleared.
 * The esXML flag lifts the length caps on name, street, city, company and position fields, and
 * turns the marker "ND" into an absent value for four coded fields. Every rule sits behind a null
 * check, so a field that was absent stays absent, and the same object is mutated and returned.
 */
package com.pelraro.procesadorformatos.util;

import com.pelraro.procesadorformatos.vo.SolicitudVO;

public class ConvertidorFormatos {

	/**
	 * Trims, truncates and clears the fields of a SolicitudVO before it is processed.
	 * Blank text fields become null and dummy dates are removed.
	 */
	private Object validaSolicitudVO(SolicitudVO obj, boolean esXML) {

		// obj must not be null, because this first getter call dereferences it. Each block follows
		// the same two-step pattern. First, a value that is too long is trimmed and cut to the
		// limit. Then the trimmed value is tested and null replaces a blank. A value within the
		// limit is left exactly as given, surrounding spaces included. For example, " Ruiz " keeps
		// its spaces, while a 30-character surname on a non-XML request becomes its first 26
		// trimmed characters.
		if (obj.getApellAdicional() != null) {
			// Because of the !esXML term, XML requests keep surnames of any length; only the
			// blank-to-null step applies to them.
			if (obj.getApellAdicional().trim().length() > 26 && !esXML) {
				obj.setApellAdicional(obj.getApellAdicional().trim().substring(0, 26));
			}
			// The getter is read again, so this tests the value left after any truncation. A value
			// made only of spaces trims to length 0 and is cleared.
			if (obj.getApellAdicional().trim().length() == 0) {
				obj.setApellAdicional(null);
			}
		}

		if (obj.getApellMaterno() != null) {
			if (obj.getApellMaterno().trim().length() > 26 && !esXML) {
				obj.setApellMaterno(obj.getApellMaterno().trim().substring(0, 26));
			}
			if (obj.getApellMaterno().trim().length() == 0) {
				obj.setApellMaterno(null);
			}
		}

		if (obj.getApellPaterno() != null) {
			if (obj.getApellPaterno().trim().length() > 26 && !esXML) {
				obj.setApellPaterno(obj.getApellPaterno().trim().substring(0, 26));
			}
			if (obj.getApellPaterno().trim().length() == 0) {
				obj.setApellPaterno(null);
			}
		}

		// Street fields share an 80-character cap and city fields a 40-character cap. Both caps
		// are lifted for XML requests.
		if (obj.getCalle() != null) {
			if (obj.getCalle().trim().length() > 80 && !esXML) {
				obj.setCalle(obj.getCalle().trim().substring(0, 80));
			}
			if (obj.getCalle().trim().length() == 0) {
				obj.setCalle(null);
			}
		}

		// CalleEmp follows the same 80-character rule as Calle, including the XML exemption.
		if (obj.getCalleEmp() != null) {
			if (obj.getCalleEmp().trim().length() > 80 && !esXML) {
				obj.setCalleEmp(obj.getCalleEmp().trim().substring(0, 80));
			}
			if (obj.getCalleEmp().trim().length() == 0) {
				obj.setCalleEmp(null);
			}
		}

		if (obj.getCiudad() != null) {
			if (obj.getCiudad().trim().length() > 40 && !esXML) {
				obj.setCiudad(obj.getCiudad().trim().substring(0, 40));
			}
			if (obj.getCiudad().trim().length() == 0) {
				obj.setCiudad(null);
			}
		}

		if (obj.getCiudadEmp() != null) {
			if (obj.getCiudadEmp().trim().length() > 40 && !esXML) {
				obj.setCiudadEmp(obj.getCiudadEmp().trim().substring(0, 40));
			}
			if (obj.getCiudadEmp().trim().length() == 0) {
				obj.setCiudadEmp(null);
			}
		}

		// From here on, fields without a !esXML term are capped for every request. ClaveImpuesto,
		// for example, keeps at most 20 trimmed characters even in XML.
		if (obj.getClaveImpuesto() != null) {
			if (obj.getClaveImpuesto().trim().length() > 20) {
				obj.setClaveImpuesto(obj.getClaveImpuesto().trim().substring(0, 20));
			}
			if (obj.getClaveImpuesto().trim().length() == 0) {
				obj.setClaveImpuesto(null);
			}
		}

		// Postal codes are neither trimmed nor set to null. Any present value whose trimmed length
		// is not exactly 5 is overwritten with "00000", so "1234", "" and "123456" all become
		// "00000". A value such as " 12345 " passes and keeps its spaces.
		if (obj.getCodigo() != null && obj.getCodigo().trim().length() != 5) {
			obj.setCodigo("00000");
		}

		if (obj.getCodigoEmp() != null && obj.getCodigoEmp().trim().length() != 5) {
			obj.setCodigoEmp("00000");
		}

		// Colonia is cut to 40 characters for XML requests too, whereas ColoniaEmp below honours
		// the esXML flag.
		if (obj.getColonia() != null) {
			if (obj.getColonia().trim().length() > 40) {
				obj.setColonia(obj.getColonia().trim().substring(0, 40));
			}
			if (obj.getColonia().trim().length() == 0) {
				obj.setColonia(null);
			}
		}

		if (obj.getColoniaEmp() != null) {
			if (obj.getColoniaEmp().trim().length() > 40 && !esXML) {
				obj.setColoniaEmp(obj.getColoniaEmp().trim().substring(0, 40));
			}
			if (obj.getColoniaEmp().trim().length() == 0) {
				obj.setColoniaEmp(null);
			}
		}

		// One-character flags keep only their first trimmed character, so "SI" becomes "S" and "
		// " becomes null.
		if (obj.getCreditoAutomotriz() != null) {
			if (obj.getCreditoAutomotriz().trim().length() > 1) {
				obj.setCreditoAutomotriz(obj.getCreditoAutomotriz().trim().substring(0, 1));
			}
			if (obj.getCreditoAutomotriz().trim().length() == 0) {
				obj.setCreditoAutomotriz(null);
			}
		}

		if (obj.getCreditoHipotecario() != null) {
			if (obj.getCreditoHipotecario().trim().length() > 1) {
				obj.setCreditoHipotecario(obj.getCreditoHipotecario().trim().substring(0, 1));
			}
			if (obj.getCreditoHipotecario().trim().length() == 0) {
				obj.setCreditoHipotecario(null);
			}
		}

		if (obj.getCuatroDigitos() != null) {
			if (obj.getCuatroDigitos().trim().length() > 4) {
				obj.setCuatroDigitos(obj.getCuatroDigitos().trim().substring(0, 4));
			}
			if (obj.getCuatroDigitos().trim().length() == 0) {
				obj.setCuatroDigitos(null);
			}
		}

		if (obj.getCuentaConTDC() != null) {
			if (obj.getCuentaConTDC().trim().length() > 1) {
				obj.setCuentaConTDC(obj.getCuentaConTDC().trim().substring(0, 1));
			}
			if (obj.getCuentaConTDC().trim().length() == 0) {
				obj.setCuentaConTDC(null);
			}
		}

		// CURP keeps at most 18 characters. A 20-character input on any request type keeps its
		// first 18 after trimming.
		if (obj.getCurp() != null) {
			if (obj.getCurp().trim().length() > 18) {
				obj.setCurp(obj.getCurp().trim().substring(0, 18));
			}
			if (obj.getCurp().trim().length() == 0) {
				obj.setCurp(null);
			}
		}

		// CveEmpleado is capped at 15 characters; identity numbers such as CveIfe, NumCedula and
		// NumeroLicencia are capped at 20.
		if (obj.getCveEmpleado() != null) {
			if (obj.getCveEmpleado().trim().length() > 15) {
				obj.setCveEmpleado(obj.getCveEmpleado().trim().substring(0, 15));
			}
			if (obj.getCveEmpleado().trim().length() == 0) {
				obj.setCveEmpleado(null);
			}
		}

		if (obj.getCveIfe() != null) {
			if (obj.getCveIfe().trim().length() > 20) {
				obj.setCveIfe(obj.getCveIfe().trim().substring(0, 20));
			}
			if (obj.getCveIfe().trim().length() == 0) {
				obj.setCveIfe(null);
			}
		}

		// The salary-base and currency codes keep two characters, so "MXN" would be stored as
		// "MX".
		if (obj.getCveSalarioBase() != null) {
			if (obj.getCveSalarioBase().trim().length() > 2) {
				obj.setCveSalarioBase(obj.getCveSalarioBase().trim().substring(0, 2));
			}
			if (obj.getCveSalarioBase().trim().length() == 0) {
				obj.setCveSalarioBase(null);
			}
		}

		if (obj.getCveUnidadMonetaria() != null) {
			if (obj.getCveUnidadMonetaria().trim().length() > 2) {
				obj.setCveUnidadMonetaria(obj.getCveUnidadMonetaria().trim().substring(0, 2));
			}
			if (obj.getCveUnidadMonetaria().trim().length() == 0) {
				obj.setCveUnidadMonetaria(null);
			}
		}

		// The municipality fields and the free-form Direccion fields ignore esXML and are capped
		// at 40 and 80 characters for every request.
		if (obj.getDelegMunic() != null) {
			if (obj.getDelegMunic().trim().length() > 40) {
				obj.setDelegMunic(obj.getDelegMunic().trim().substring(0, 40));
			}
			if (obj.getDelegMunic().trim().length() == 0) {
				obj.setDelegMunic(null);
			}
		}

		if (obj.getDelegMunicEmp() != null) {
			if (obj.getDelegMunicEmp().trim().length() > 40) {
				obj.setDelegMunicEmp(obj.getDelegMunicEmp().trim().substring(0, 40));
			}
			if (obj.getDelegMunicEmp().trim().length() == 0) {
				obj.setDelegMunicEmp(null);
			}
		}

		if (obj.getDireccion() != null) {
			if (obj.getDireccion().trim().length() > 80) {
				obj.setDireccion(obj.getDireccion().trim().substring(0, 80));
			}
			if (obj.getDireccion().trim().length() == 0) {
				obj.setDireccion(null);
			}
		}

		if (obj.getDireccionEmp() != null) {
			if (obj.getDireccionEmp().trim().length() > 80) {
				obj.setDireccionEmp(obj.getDireccionEmp().trim().substring(0, 80));
			}
			if (obj.getDireccionEmp().trim().length() == 0) {
				obj.setDireccionEmp(null);
			}
		}

		// EdadDependientes is cut to 30 characters, so a longer list of ages loses its tail rather
		// than being rejected.
		if (obj.getEdadDependientes() != null) {
			if (obj.getEdadDependientes().trim().length() > 30) {
				obj.setEdadDependientes(obj.getEdadDependientes().trim().substring(0, 30));
			}
			if (obj.getEdadDependientes().trim().length() == 0) {
				obj.setEdadDependientes(null);
			}
		}

		if (obj.getEdoCivil() != null) {
			// The "ND" check must run before the one-character cut. For XML, "ND" or " ND "
			// becomes "" and is then nulled by the blank test. Without esXML, "ND" is cut to "N"
			// and kept. If the order were swapped, XML requests would also keep "N".
			if (obj.getEdoCivil().trim().equals("ND") && esXML) {
				obj.setEdoCivil("");
			}
			if (obj.getEdoCivil().trim().length() > 1) {
				obj.setEdoCivil(obj.getEdoCivil().trim().substring(0, 1));
			}
			if (obj.getEdoCivil().trim().length() == 0) {
				obj.setEdoCivil(null);
			}
		}

		// Estado and EstadoEmp keep up to 4 trimmed characters.
		if (obj.getEstado() != null) {
			if (obj.getEstado().trim().length() > 4) {
				obj.setEstado(obj.getEstado().trim().substring(0, 4));
			}
			if (obj.getEstado().trim().length() == 0) {
				obj.setEstado(null);
			}
		}

		if (obj.getEstadoEmp() != null) {
			if (obj.getEstadoEmp().trim().length() > 4) {
				obj.setEstadoEmp(obj.getEstadoEmp().trim().substring(0, 4));
			}
			if (obj.getEstadoEmp().trim().length() == 0) {
				obj.setEstadoEmp(null);
			}
		}

		if (obj.getIndicadorDomicilio() != null) {
			if (obj.getIndicadorDomicilio().trim().length() > 1) {
				obj.setIndicadorDomicilio(obj.getIndicadorDomicilio().trim().substring(0, 1));
			}
			if (obj.getIndicadorDomicilio().trim().length() == 0) {
				obj.setIndicadorDomicilio(null);
			}
		}

		if (obj.getModoVerificacion() != null) {
			if (obj.getModoVerificacion().trim().length() > 1) {
				obj.setModoVerificacion(obj.getModoVerificacion().trim().substring(0, 1));
			}
			if (obj.getModoVerificacion().trim().length() == 0) {
				obj.setModoVerificacion(null);
			}
		}

		if (obj.getNac() != null) {
			if (obj.getNac().trim().length() > 2) {
				obj.setNac(obj.getNac().trim().substring(0, 2));
			}
			if (obj.getNac().trim().length() == 0) {
				obj.setNac(null);
			}
		}

		if (obj.getNombreEmpresa() != null) {
			// For XML requests the company name keeps its full length.
			if (obj.getNombreEmpresa().trim().length() > 40 && !esXML) {
				obj.setNombreEmpresa(obj.getNombreEmpresa().trim().substring(0, 40));
			}
			// A blank company name becomes the literal "NO PROPORCIONADO" instead of null, so a
			// company field that was present is never null after this method.
			if (obj.getNombreEmpresa().trim().length() == 0) {
				obj.setNombreEmpresa("NO PROPORCIONADO");
			}
		}

		if (obj.getNumCedula() != null) {
			if (obj.getNumCedula().trim().length() > 20) {
				obj.setNumCedula(obj.getNumCedula().trim().substring(0, 20));
			}
			if (obj.getNumCedula().trim().length() == 0) {
				obj.setNumCedula(null);
			}
		}

		if (obj.getNumeroLicencia() != null) {
			if (obj.getNumeroLicencia().trim().length() > 20) {
				obj.setNumeroLicencia(obj.getNumeroLicencia().trim().substring(0, 20));
			}
			if (obj.getNumeroLicencia().trim().length() == 0) {
				obj.setNumeroLicencia(null);
			}
		}

		// Extensions with or without the Emp suffix are capped at 8 characters, and the phone and
		// fax numbers that follow at 11.
		if (obj.getNumExtension() != null) {
			if (obj.getNumExtension().trim().length() > 8) {
				obj.setNumExtension(obj.getNumExtension().trim().substring(0, 8));
			}
			if (obj.getNumExtension().trim().length() == 0) {
				obj.setNumExtension(null);
			}
		}

		if (obj.getNumExtensionEmp() != null) {
			if (obj.getNumExtensionEmp().trim().length() > 8) {
				obj.setNumExtensionEmp(obj.getNumExtensionEmp().trim().substring(0, 8));
			}
			if (obj.getNumExtensionEmp().trim().length() == 0) {
				obj.setNumExtensionEmp(null);
			}
		}

		if (obj.getNumFax() != null) {
			if (obj.getNumFax().trim().length() > 11) {
				obj.setNumFax(obj.getNumFax().trim().substring(0, 11));
			}
			if (obj.getNumFax().trim().length() == 0) {
				obj.setNumFax(null);
			}
		}

		if (obj.getNumFaxEmp() != null) {
			if (obj.getNumFaxEmp().trim().length() > 11) {
				obj.setNumFaxEmp(obj.getNumFaxEmp().trim().substring(0, 11));
			}
			if (obj.getNumFaxEmp().trim().length() == 0) {
				obj.setNumFaxEmp(null);
			}
		}

		if (obj.getNumTelefono() != null) {
			if (obj.getNumTelefono().trim().length() > 11) {
				obj.setNumTelefono(obj.getNumTelefono().trim().substring(0, 11));
			}
			if (obj.getNumTelefono().trim().length() == 0) {
				obj.setNumTelefono(null);
			}
		}

		if (obj.getNumTelefonoEmp() != null) {
			if (obj.getNumTelefonoEmp().trim().length() > 11) {
				obj.setNumTelefonoEmp(obj.getNumTelefonoEmp().trim().substring(0, 11));
			}
			if (obj.getNumTelefonoEmp().trim().length() == 0) {
				obj.setNumTelefonoEmp(null);
			}
		}

		if (obj.getOtroPais() != null) {
			if ((obj.getOtroPais().trim().length() > 2)) {
				obj.setOtroPais(obj.getOtroPais().trim().substring(0, 2));
			}
			if (obj.getOtroPais().trim().length() == 0) {
				obj.setOtroPais(null);
			}
		}

		// Prefijo and Sufijo keep at most 4 characters.
		if (obj.getPrefijo() != null) {
			if (obj.getPrefijo().trim().length() > 4) {
				obj.setPrefijo(obj.getPrefijo().trim().substring(0, 4));
			}
			if (obj.getPrefijo().trim().length() == 0) {
				obj.setPrefijo(null);
			}
		}

		// Given and second names share the surnames' 26-character cap, and XML requests are
		// likewise exempt.
		if (obj.getPrimerNombre() != null) {
			if (obj.getPrimerNombre().trim().length() > 26 && !esXML) {
				obj.setPrimerNombre(obj.getPrimerNombre().trim().substring(0, 26));
			}
			if (obj.getPrimerNombre().trim().length() == 0) {
				obj.setPrimerNombre(null);
			}
		}

		// Puesto keeps 30 characters on non-XML requests and any length on XML ones.
		if (obj.getPuesto() != null) {
			if (obj.getPuesto().trim().length() > 30 && !esXML) {
				obj.setPuesto(obj.getPuesto().trim().substring(0, 30));
			}
			if (obj.getPuesto().trim().length() == 0) {
				obj.setPuesto(null);
			}
		}

		// RefOperador is capped at 25 characters for every request.
		if (obj.getRefOperador() != null) {
			if (obj.getRefOperador().trim().length() > 25) {
				obj.setRefOperador(obj.getRefOperador().trim().substring(0, 25));
			}
			if (obj.getRefOperador().trim().length() == 0) {
				obj.setRefOperador(null);
			}
		}

		if (obj.getResidencia() != null) {
			// Same "ND" handling as EdoCivil: for XML it ends as null, otherwise it is kept as
			// "N".
			if (obj.getResidencia().trim().equals("ND") && esXML) {
				obj.setResidencia("");
			}
			if (obj.getResidencia().trim().length() > 1) {
				obj.setResidencia(obj.getResidencia().trim().substring(0, 1));
			}
			if (obj.getResidencia().trim().length() == 0) {
				obj.setResidencia(null);
			}
		}

		// RFC keeps at most 13 trimmed characters, regardless of esXML.
		if (obj.getRfc() != null) {
			if (obj.getRfc().trim().length() > 13) {
				obj.setRfc(obj.getRfc().trim().substring(0, 13));
			}
			if (obj.getRfc().trim().length() == 0) {
				obj.setRfc(null);
			}
		}

		if (obj.getSegundoNombre() != null) {
			if (obj.getSegundoNombre().trim().length() > 26 && !esXML) {
				obj.setSegundoNombre(obj.getSegundoNombre().trim().substring(0, 26));
			}
			if (obj.getSegundoNombre().trim().length() == 0) {
				obj.setSegundoNombre(null);
			}
		}

		if (obj.getSexo() != null) {
			// Sexo uses the same "ND" sequence, so for XML " ND " is cleared rather than stored as
			// "N".
			if (obj.getSexo().trim().equals("ND") && esXML) {
				obj.setSexo("");
			}
			if (obj.getSexo().trim().length() > 1) {
				obj.setSexo(obj.getSexo().trim().substring(0, 1));
			}
			if (obj.getSexo().trim().length() == 0) {
				obj.setSexo(null);
			}
		}

		if (obj.getSufijo() != null) {
			if (obj.getSufijo().trim().length() > 4) {
				obj.setSufijo(obj.getSufijo().trim().substring(0, 4));
			}
			if (obj.getSufijo().trim().length() == 0) {
				obj.setSufijo(null);
			}
		}

		if (obj.getTipoDomicilio() != null) {
			// TipoDomicilio follows the same "ND" then truncate then blank order as the other
			// coded fields.
			if (obj.getTipoDomicilio().trim().equals("ND") && esXML) {
				obj.setTipoDomicilio("");
			}
			if (obj.getTipoDomicilio().trim().length() > 1) {
				obj.setTipoDomicilio(obj.getTipoDomicilio().trim().substring(0, 1));
			}
			if (obj.getTipoDomicilio().trim().length() == 0) {
				obj.setTipoDomicilio(null);
			}
		}

		// TipoSalida has no "ND" handling, so an "ND" value is cut to "N" even for XML.
		if (obj.getTipoSalida() != null) {
			if (obj.getTipoSalida().trim().length() > 1) {
				obj.setTipoSalida(obj.getTipoSalida().trim().substring(0, 1));
			}
			if (obj.getTipoSalida().trim().length() == 0) {
				obj.setTipoSalida(null);
			}
		}

		// Date fields are never truncated. Each present date for which fechaDummy returns true is
		// set to null. The null check comes first, so fechaDummy never receives a null.
		if (obj.getFechaActEmp() != null  && fechaDummy(obj.getFechaActEmp())) {
			obj.setFechaActEmp(null);
		}

		if (obj.getFechaActual() != null && fechaDummy(obj.getFechaActual())) {
			obj.setFechaActual(null);
		}

		if (obj.getFechaAlta() != null && fechaDummy(obj.getFechaAlta())) {
			obj.setFechaAlta(null);
		}

		if (obj.getFechaAltaEmp() != null && fechaDummy(obj.getFechaAltaEmp())) {
			obj.setFechaAltaEmp(null);
		}

		if (obj.getFechaBaja() != null && fechaDummy(obj.getFechaBaja())) {
			obj.setFechaBaja(null);
		}

		if (obj.getFechaContratacion() != null && fechaDummy(obj.getFechaContratacion())) {
			obj.setFechaContratacion(null);
		}

		if (obj.getFechaDefuncion() != null && fechaDummy(obj.getFechaDefuncion())) {
			obj.setFechaDefuncion(null);
		}

		if (obj.getFechaEjecucion() != null && fechaDummy(obj.getFechaEjecucion())) {
			obj.setFechaEjecucion(null);
		}

		if (obj.getFechaNac() != null && fechaDummy(obj.getFechaNac())) {
			obj.setFechaNac(null);
		}

		if (obj.getFechaProcCte() != null && fechaDummy(obj.getFechaProcCte())) {
			obj.setFechaProcCte(null);
		}

		if (obj.getFechaProcCteDom() != null && fechaDummy(obj.getFechaProcCteDom())) {
			obj.setFechaProcCteDom(null);
		}

		if (obj.getFechaProcCteEmp() != null && fechaDummy(obj.getFechaProcCteEmp())) {
			obj.setFechaProcCteEmp(null);
		}

		if (obj.getFechaRecepcionDatosDep() != null && fechaDummy(obj.getFechaRecepcionDatosDep())) {
			obj.setFechaRecepcionDatosDep(null);
		}

		if (obj.getFechaRegistro() != null && fechaDummy(obj.getFechaRegistro())) {
			obj.setFechaRegistro(null);
		}

		if (obj.getFechaRegistroEmp() != null && fechaDummy(obj.getFechaRegistroEmp())) {
			obj.setFechaRegistroEmp(null);
		}

		if (obj.getFechaReporteDireccion() != null && fechaDummy(obj.getFechaReporteDireccion())) {
			obj.setFechaReporteDireccion(null);
		}

		if (obj.getFechaReporteDomicilio() != null && fechaDummy(obj.getFechaReporteDomicilio())) {
			obj.setFechaReporteDomicilio(null);
		}

		if (obj.getFechaResidencia() != null && fechaDummy(obj.getFechaResidencia())) {
			obj.setFechaResidencia(null);
		}

		if (obj.getFechaRespuesta() != null && fechaDummy(obj.getFechaRespuesta())) {
			obj.setFechaRespuesta(null);
		}

		if (obj.getFechaUltDia() != null && fechaDummy(obj.getFechaUltDia())) {
			obj.setFechaUltDia(null);
		}

		if (obj.getFechaVerif() != null && fechaDummy(obj.getFechaVerif())) {
			obj.setFechaVerif(null);
		}

		if (obj.getFechaVerifEmp() != null && fechaDummy(obj.getFechaVerifEmp())) {
			obj.setFechaVerifEmp(null);
		}

		// Returns the same instance it received, already modified. Because the declared type is
		// Object, callers must cast back to SolicitudVO to use its fields.
		return obj;
	}

}
